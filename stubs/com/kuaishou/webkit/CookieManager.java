// Stands in for the web core's com.kuaishou.webkit.CookieManager (not served): hands on to
// android.webkit.CookieManager.
package com.kuaishou.webkit;

public final class CookieManager {
    private static final CookieManager INSTANCE = new CookieManager();

    private CookieManager() {
    }

    public static CookieManager getInstance() {
        return INSTANCE;
    }

    public void removeAllCookie() {
        android.webkit.CookieManager.getInstance().removeAllCookies(null);
    }
}
