package design.cdn

import com.velbeno.utility.Log
import java.io.File

/** The CDN host the composed paths go to, error reports, and the local-file check. */
object PageMetrics {
    /** The setting that points CDN paths at another host (this machine in tests). */
    const val HOST_SETTING = "llmerchant.cdnHost"

    fun toUrl(path: String?): String? {
        if (path == null) return null
        val host = System.getProperty(HOST_SETTING)?.takeIf { it.isNotEmpty() } ?: "https://cdn.example/"
        return (if (host.endsWith("/")) host else "$host/") + path
    }

    fun reportError(t: Throwable) {
        Log.d("design_cdn#ui", "error: $t")
    }

    fun exists(path: String): Boolean = File(path).exists()
}
