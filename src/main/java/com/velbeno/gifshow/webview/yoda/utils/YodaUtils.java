package com.velbeno.gifshow.webview.yoda.utils;

/**
 * Helpers of the web container; callers hook the biz-id-to-URL lookup through this class.
 */
public final class YodaUtils {
    private YodaUtils() {
    }
}
