package web.offline

import app.hybrid.InterceptRequest
import app.hybrid.ProxyResponse
import app.hybrid.RangeInfo
import com.kwai.yoda.bridge.YodaBaseWebView
import java.io.File

/** A web view's request interceptor; the base answers nothing and offers file checks. */
open class ServiceHolder {

    /** The response to serve instead of the network's, or null to let the request through. */
    open fun shouldInterceptRequest(request: InterceptRequest, view: YodaBaseWebView?): ProxyResponse? = null

    /** A file can be served when it exists, is a file and can be read. */
    fun isFileUsable(file: File?): Boolean = file != null && file.isFile && file.canRead()

    /**
     * The byte range a request's Range header asks of the file ("bytes=0-99", "bytes=100-",
     * "bytes=-100"), or null without a header or for a range the file cannot give.
     */
    fun getFileRangeInfo(request: InterceptRequest?, file: File): RangeInfo? {
        val header = request?.requestHeaders?.get("Range") ?: return null
        val spec = header.trim().removePrefix("bytes=").split(",").first().trim()
        val dash = spec.indexOf('-')
        if (dash < 0) {
            return null
        }
        val length = file.length()
        val from = spec.substring(0, dash).trim()
        val to = spec.substring(dash + 1).trim()
        val (begin, end) = when {
            from.isEmpty() -> {
                val suffix = to.toLongOrNull() ?: return null
                (length - suffix).coerceAtLeast(0) to length - 1
            }
            else -> {
                val start = from.toLongOrNull() ?: return null
                start to (to.toLongOrNull()?.coerceAtMost(length - 1) ?: (length - 1))
            }
        }
        if (begin > end || begin >= length) {
            return null
        }
        return RangeInfo(begin, end, length, end - begin + 1)
    }
}
