package danmaku.setting

import gi.c_2
import java.io.Serializable

data class DanmakuServerSetting(
    @JvmField
    @field:c_2("forceUpdateInfo")
    var forceUpdateInfo: DanmakuServerSettingForceUpdateInfo?,
    @JvmField
    @field:c_2("opacity")
    var opacity: Int,
    @JvmField
    @field:c_2("lineCount")
    var lineCount: Int,
    @JvmField
    @field:c_2("speed")
    var speed: Int,
    @JvmField
    @field:c_2("fontSize")
    var fontSize: Int
) : Serializable {
    companion object
}
