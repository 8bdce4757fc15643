package com.velbeno.gifshow.webview.yoda.utils;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Helpers of the web container; callers hook the biz-id-to-URL lookup through this class.
 */
public final class YodaUtils {
    private YodaUtils() {
    }

    /**
     * Loads the system web engine ahead of the first page (reading its user agent starts it);
     * debuggable lets pages be inspected remotely.
     */
    public static void initWebViewEngine(Context context, boolean debuggable) {
        WebView.setWebContentsDebuggingEnabled(debuggable);
        WebSettings.getDefaultUserAgent(context);
    }
}
