// Stands in for the web core's com.kuaishou.webkit.URLUtil (not served): hands on to android.webkit.URLUtil.
package com.kuaishou.webkit;

public final class URLUtil {
    private URLUtil() {
    }

    public static boolean isNetworkUrl(String url) {
        return android.webkit.URLUtil.isNetworkUrl(url);
    }
}
