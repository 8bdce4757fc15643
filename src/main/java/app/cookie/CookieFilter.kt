/*
 * Removes the cookies that a PageTrackerCache denies for a URL from a Cookie header value.
 * filterCookies splits the header into name/value pairs, asks isCookieAllowed about each pair and
 * rebuilds the header from those that remain. isCookieHeader matches the header name exactly and
 * case-sensitively.
 */
package app.cookie

import appinfo.PageTrackerCache

object CookieFilter {
    fun isCookieHeader(name: String?): Boolean = name == "Cookie"

    fun filterCookies(
        cache: PageTrackerCache?,
        cookies: String?,
        url: String?
    ): String? {
        // null is returned for missing inputs and, further down, when no cookie is denied. An
        // empty string is returned only when every parsed cookie is denied.
        if (cache == null || cookies.isNullOrEmpty() || url.isNullOrEmpty()) {
            return null
        }
        return cookies.takeUnless { it.isEmpty() }
            ?.split(";")
            ?.mapNotNull {
                val cookieItem = it.trim()
                // Pieces without '=' are dropped, so they are also missing from a rebuilt header.
                // Only the first '=' splits, so "t=a=b" gives name t and value a=b. When a name
                // repeats, toMap keeps the last value.
                if (cookieItem.contains("=")) {
                    val name = cookieItem.substringBefore("=").trim()
                    val value = cookieItem.substringAfter("=").trim()
                    name to value
                } else {
                    null
                }
            }?.toMap()?.toMutableMap()?.let { cookieMap ->
                cookieMap.filterNot {
                    isCookieAllowed(
                        cache = cache,
                        url = url,
                        key = it.key,
                        value = it.value
                    )
                }.let { denyCookieSet ->
                    if (denyCookieSet.isNotEmpty()) {
                        for (removeCookie in denyCookieSet.keys) {
                            cookieMap.remove(removeCookie)
                        }
                        // Example: "a=1; b=2; c" with b denied rebuilds as "a=1". Pairs are joined
                        // by ';' without a space, and deleteCharAt drops the trailing separator.
                        if (cookieMap.isEmpty()) {
                            ""
                        } else {
                            StringBuilder().apply {
                                for ((key, value) in cookieMap) {
                                    append(key).append('=').append(value).append(";")
                                }
                                deleteCharAt(length - 1)
                            }.toString()
                        }
                    } else {
                        // return nothing
                        null
                    }
                }
            }
    }

    fun isCookieAllowed(
        cache: PageTrackerCache?,
        url: String?,
        key: String?,
        value: String?
    ): Boolean {
        // A cookie with an empty value, or a call without cache or URL, is kept by default.
        if (cache != null && !url.isNullOrEmpty() && !key.isNullOrEmpty() && !value.isNullOrEmpty()) {
            return cache.isAllowed(url, key, value)
        }
        return true
    }

}
