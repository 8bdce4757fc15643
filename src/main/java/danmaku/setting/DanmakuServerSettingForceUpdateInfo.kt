/*
 * Pairs a force-update flag with a version number for Gson mapping and Java serialization.
 */
package danmaku.setting

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DanmakuServerSettingForceUpdateInfo(
    @JvmField
    @field:SerializedName("forceUpdate")
    var forceUpdate: Boolean,
    @JvmField
    @field:SerializedName("version")
    var version: Int
) : Serializable {
    /**
     * Replaces the generated toString with a fixed label followed by both fields.
     */
    override fun toString(): String =
        "DanmakuServerSettingForeUpdateInfo(forceUpdate=$forceUpdate, version=$version)"
}
