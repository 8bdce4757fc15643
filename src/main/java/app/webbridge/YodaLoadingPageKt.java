/*
 * Asks a Yoda web view's WebViewBridge to hide its loading-page fallback and returns that bridge's
 * Integer result. A PatchProxy result takes priority whenever it differs from the
 * PatchProxyResult.class sentinel.
 */
package app.webbridge;

import app.webview.WebViewComponents;
import app.webview.WebViewBridge;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.yoda.bridge.YodaBaseWebView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class YodaLoadingPageKt {

    @Nullable
    public static final Integer hideLoadingPageFallback(@NotNull YodaBaseWebView hideLoadingPageFallback) {
        Object applyOneRefs = PatchProxy.applyOneRefs(hideLoadingPageFallback, (Object) null, YodaLoadingPageKt.class, "7");
        if (applyOneRefs != PatchProxyResult.class) {
            return (Integer) applyOneRefs;
        }
        Intrinsics.checkParameterIsNotNull(hideLoadingPageFallback, "$this$hideLoadingPageFallback");
        WebViewComponents webViewComponents = hideLoadingPageFallback.getManagerProvider();
        // Returns null instead of throwing when the view has no components provider or the
        // provider has no bridge. The instanceof check below also rejects a null bridge.
        WebViewBridge kdsViewBridge = webViewComponents != null ? webViewComponents.getWebViewBridge() : null;
        if (kdsViewBridge instanceof WebViewBridge) {
            return kdsViewBridge.hideLoadingPageFallback();
        }
        return null;
    }
}
