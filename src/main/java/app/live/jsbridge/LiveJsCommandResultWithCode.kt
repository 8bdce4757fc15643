package app.live.jsbridge

import gi.c_2
import java.io.Serializable

/**
 * Every field except result defaults to null, so a result can carry only a code.
 */
data class LiveJsCommandResultWithCode(
    @c_2("result")
    var result: Int?,
    @c_2("data")
    var data: Any?=null,
    @c_2("error")
    var error: String?=null,
    @c_2("error_msg")
    var errorMsg: String?=null
):Serializable
