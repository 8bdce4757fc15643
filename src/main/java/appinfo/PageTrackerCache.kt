package appinfo

import java.net.URI

/**
 * The cookies denied per host: a cookie whose name is denied for the url's host is not allowed.
 */
class PageTrackerCache(private val deniedCookies: Map<String, Set<String>>) {
    fun isAllowed(url: String, key: String, value: String): Boolean {
        val host = try {
            URI(url).host
        } catch (e: Exception) {
            null
        } ?: return true
        return deniedCookies[host]?.contains(key) != true
    }
}
