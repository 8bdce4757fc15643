package netutil

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import java.util.Locale

/**
 * Extracts the lower-case host of [url]. If parsing fails, falls back to the part after an
 * http(s) scheme up to the port or path, and then to [url] itself.
 */
fun extractHost(url: String?): String {
    if (url.isNullOrEmpty()) {
        return ""
    }
    try {
        val parsedUrl = Uri.parse(url)
        // A null host throws so the manual fallback below runs.
        return parsedUrl.host?.lowercase(Locale.US) ?: throw IllegalArgumentException()
    } catch (e: Exception) {
    }
    var host = ""
    try {
        var withoutScheme = ""
        // For any other scheme withoutScheme stays empty, so the original url is returned
        // unchanged and not lower-cased.
        if (url.startsWith("http://")) {
            withoutScheme = url.substring(7)
        } else if (url.startsWith("https://")) {
            withoutScheme = url.substring(8)
        }
        host = withoutScheme.substringBefore(":")
        // Remove the path if present.
        host = host.substringBefore("/")
    } catch (e: Exception) {
    }
    return if (host.isNotEmpty()) host else url
}

/**
 * Get the current network type.
 *
 * @param context The Android [Context].
 */
fun getNetworkType(context: Context?): String {
    val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val network = connectivityManager?.activeNetwork ?: return "UNKNOWN"
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return "UNKNOWN"
        when {
            // Wi-Fi is checked first, so a network with both transports reports WIFI.
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "MOBILE"
            else -> "OTHER"
        }
    } else {
        @Suppress("DEPRECATION") val info = connectivityManager?.activeNetworkInfo ?: return "UNKNOWN"
        @Suppress("DEPRECATION") when (info.type) {
            ConnectivityManager.TYPE_WIFI -> "WIFI"
            ConnectivityManager.TYPE_MOBILE -> "MOBILE"
            else -> "OTHER"
        }
    }
}

/**
 * Finds the first root host in the list that the given host matches.
 *
 * @param host The host to match (e.g., "test.host.example").
 * @param rootHosts The list of root hosts to match against.
 * @return The first matching root host, or null if none match.
 */
fun findMatchingRootHost(host: String?, rootHosts: List<String>): String? {
    if (host.isNullOrEmpty()) {
        return null
    }
    // List order decides the result: with "a.host.example" before "host.example", the more
    // specific root wins.
    for (rootHost in rootHosts) {
        if (isHostMatch(host, rootHost)) {
            return rootHost
        }
    }
    return null
}

/**
 * Determine if the specified host matches the root host.
 *
 * @param host The host to be matched(e.g., "test.host.example").
 * @param rootHost Root host set by user(e.g., "host.example").
 * @return Whether the host matches the root host.
 */
fun isHostMatch(host: String?, rootHost: String?): Boolean {
    if (host.isNullOrEmpty()) {
        return false
    }
    if (rootHost.isNullOrEmpty()) {
        return false
    }
    if (host == rootHost) {
        return true
    }
    // The leading dot stops "myhost.example" from matching root "host.example".
    if (host.endsWith(".$rootHost")) {
        return true
    }
    return false
}
