/*
 * Parses a JSON params string into the requested class with Gson; any exception is logged with the
 * raw string and yields null.
 */
package app.live.jsbridge

import com.google.gson.Gson
import com.kuaishou.live.jsbridge.LiveJsBridgeLogTag
import logging.Logger2

private fun decodeParams(params: String, paramType: Class<*>): Any? {
    return try {
        Gson().fromJson(params, paramType)
    } catch (e: Exception) {
        Logger2.log(LiveJsBridgeLogTag.COMMON, "invalid params: $params")
        null
    }
}
