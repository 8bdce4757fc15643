/*
 * Each method takes the callbacks object first, followed by the matching WebView callback's own
 * parameters, and ignores all of them, so calling any method has no effect.
 */
package app.yoda.cache;

import android.graphics.Bitmap;

import com.kuaishou.webkit.WebResourceRequest;
import com.kuaishou.webkit.WebResourceResponse;
import com.kuaishou.webkit.WebView;
import com.kwai.yoda.bridge.YodaSession;

/** Empty static implementations of the SessionCallbacks WebView callbacks. */
public final class WebViewEventStubs {
    public static void onPageStarted(YodaSession.SessionCallbacks callbacks, WebView webview) {}
    /**
     * The error code, description and failing URL are accepted but never read.
     */
    public static void onReceivedError(YodaSession.SessionCallbacks callbacks, WebView webview, int errorCode, String description, String failingUrl) {}
    public static void onPageUrlChanged(YodaSession.SessionCallbacks callbacks, WebView webview, String url, boolean isReload) {}
    public static void onReceivedHttpError(YodaSession.SessionCallbacks callbacks, WebView webview, WebResourceRequest request, WebResourceResponse errorResponse) {}
    public static void onReceivedIcon(YodaSession.SessionCallbacks callbacks, WebView webview, String url, Bitmap icon) {}
}
