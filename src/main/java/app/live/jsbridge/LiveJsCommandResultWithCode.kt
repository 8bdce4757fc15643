/*
 * Gson-serializable bridge result with the keys result, data, error and error_msg; only result has
 * no default.
 */
package app.live.jsbridge

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LiveJsCommandResultWithCode(
    @SerializedName("result")
    var result: Int?,
    @SerializedName("data")
    var data: Any?=null,
    @SerializedName("error")
    var error: String?=null,
    @SerializedName("error_msg")
    var errorMsg: String?=null
):Serializable
