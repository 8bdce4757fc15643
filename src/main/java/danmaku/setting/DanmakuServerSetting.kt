/*
 * Carries opacity, line count, speed and font size as integers plus a nullable force-update
 * record; Gson fills each field from its SerializedName key, and Serializable allows Java
 * serialization.
 */
package danmaku.setting

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DanmakuServerSetting(
    @JvmField
    @field:SerializedName("forceUpdateInfo")
    var forceUpdateInfo: DanmakuServerSettingForceUpdateInfo?,
    @JvmField
    @field:SerializedName("opacity")
    var opacity: Int,
    @JvmField
    @field:SerializedName("lineCount")
    var lineCount: Int,
    @JvmField
    @field:SerializedName("speed")
    var speed: Int,
    @JvmField
    @field:SerializedName("fontSize")
    var fontSize: Int
) : Serializable {
    companion object
}
