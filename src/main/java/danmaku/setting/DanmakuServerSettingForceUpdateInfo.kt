package danmaku.setting

import gi.c_2
import java.io.Serializable

data class DanmakuServerSettingForceUpdateInfo(
    @JvmField
    @field:c_2("forceUpdate")
    var forceUpdate: Boolean,
    @JvmField
    @field:c_2("version")
    var version: Int
) : Serializable {
    /**
     * Replaces the generated data-class toString with a fixed label and both fields.
     */
    override fun toString(): String =
        "DanmakuServerSettingForeUpdateInfo(forceUpdate=$forceUpdate, version=$version)"
}
