/*
 * Keeps at most one web view in a static SoftReference, so the collector may reclaim it under
 * memory pressure without this holder keeping it alive. setWebView replaces the stored reference
 * and warns if the previous view was still reachable. clearWebView empties the current reference
 * but leaves the Reference object in place, so a later setWebView sees a null referent and skips
 * the warning.
 */
package app.welvilio;

import com.kwai.robust.PatchProxy;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.velbeno.utility.Log;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class YodaWebViewHolder {

    @NotNull
    public static final YodaWebViewHolder instance = new YodaWebViewHolder();

    @Nullable
    public static Reference<YodaBaseWebView> webViewRef;

    @kotlin.jvm.JvmStatic
    public static final void clearWebView() {
        if (PatchProxy.applyVoid(null, YodaWebViewHolder.class, "1")) {
            return;
        }
        Reference<YodaBaseWebView> reference = webViewRef;
        if (reference != null) {
            reference.clear();
        }
    }

    @kotlin.jvm.JvmStatic
    public static final void setWebView(@Nullable YodaBaseWebView webView) {
        if (PatchProxy.applyVoidOneRefs(webView, null, YodaWebViewHolder.class, "3")) {
            return;
        }
        // A null view is ignored and leaves any earlier reference untouched.
        if (webView == null) {
            return;
        }
        Reference<YodaBaseWebView> reference = webViewRef;
        YodaBaseWebView baseWebView = reference == null ? null : reference.get();
        if (baseWebView != null) {
            Reference<YodaBaseWebView> reference2 = webViewRef;
            if (reference2 != null) {
                reference2.clear();
            }
            Log.warn("WelviLioWebMessenger", "WebFragment: Previous webFragment has not clear!");
        }
        webViewRef = new SoftReference<>(webView);
    }
}
