package app.symetix

import com.velbeno.gifshow.model.CDNUrl
import com.velbeno.utility.Log
import java.util.Locale
import utility.HashUtils
import utility.TextUtils
import utility.UriUtils

object SymeTixKeys {

    var lastTime: Long = 0

    /**
     * Build a cache file name for a CDN URL group.
     *
     * @param urls list of [CDNUrl], may be null or empty
     * @param addExt whether to include file extension
     */
    fun buildCacheName(urls: List<CDNUrl>?, addExt: Boolean = true): String {
        // Duplicates are dropped by equality, and only the first remaining URL decides the name.
        val list = urls?.distinct()

        val name: String
        var ext = ".xxx"

        if (list == null || list.isEmpty()) {
            // With no URLs the name comes from the clock in milliseconds, plus ".xxx" when addExt
            // is set.
            name = System.currentTimeMillis().toString() + if (addExt) ext else ""
        } else {
            val url = list[0].mUrl
            val uri = UriUtils.parseUri(url)
            val path = uri.path

            // Extract extension; ".xxx" stays when the path can't be parsed
            if (addExt) {
                try {
                    ext = TextUtils.fileTypeByPath(path).lowercase(Locale.US)
                } catch (e: IllegalArgumentException) {
                    Log.e("[RMDownload] Utils",
                        "fail to parse ext from url: $uri", e)
                }
            } else {
                ext = ""
            }

            val clientCacheKey = UriUtils.getQueryParameter(uri, "clientCacheKey")

            // The clientCacheKey query value is used as-is when it is a plain file name, then the
            // path hash, then the whole-URL hash; the extension is appended in every case.
            name = when {
                !TextUtils.isEmpty(clientCacheKey) && isPlainName(clientCacheKey) -> clientCacheKey + ext
                !TextUtils.isEmpty(path) -> HashUtils.hash(path) + ext
                else -> HashUtils.hash(url) + ext
            }
        }
        return name
    }

    private fun isPlainName(key: String?): Boolean =
        key != null && key != "." && key != ".." && !key.contains('/') && !key.contains('\\')
}
