package danmaku.setting

import gi.c_2
import java.io.Serializable

/**
 * Each c_2 annotation repeats its property's name as a string.
 */
data class DanmakuForceSwitch(
    @JvmField
    @field:c_2("forceSwitch")
    var forceSwitch: Int,
    @JvmField
    @field:c_2("version")
    var version: Int
) : Serializable {
    companion object
}
