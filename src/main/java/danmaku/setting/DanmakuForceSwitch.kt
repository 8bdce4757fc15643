package danmaku.setting

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each SerializedName annotation repeats its property's name as a string.
 */
data class DanmakuForceSwitch(
    @JvmField
    @field:SerializedName("forceSwitch")
    var forceSwitch: Int,
    @JvmField
    @field:SerializedName("version")
    var version: Int
) : Serializable {
    companion object
}
