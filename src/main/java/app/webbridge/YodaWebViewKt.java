/*
 * Static helpers that pass page-level requests from a Yoda web view to the WebViewHandler found
 * through its getManagerProvider components: opening a file chooser, handling a title-bar click,
 * closing the page, and setting slide and pull-down behavior. Each helper offers its arguments to
 * PatchProxy first and returns early when that call reports them handled. It then null-checks its
 * non-null parameters and does nothing if the components provider or the handler is absent.
 * Nullable arguments are forwarded as given, so null can reach the handler.
 */
package app.webbridge;

import android.net.Uri;

import app.webview.WebViewComponents;
import app.webview.WebViewHandler;

import com.kuaishou.webkit.ValueCallback;
import com.kwai.robust.PatchProxy;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.model.ButtonParams;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import webmodel.PullDownBehaviorParams;

public final class YodaWebViewKt {

    public static final void openFileChooser(@NotNull YodaBaseWebView openFileChooser, @NotNull String acceptType, boolean showCamera, @Nullable ValueCallback<Uri[]> filePathCallback, @Nullable ValueCallback<Uri> oldFilePathCallback) {
        // The five arguments are passed as a boxed Object array, with showCamera as a Boolean.
        // Because of the &&, the array is built only when isSupport returns true.
        if (PatchProxy.isSupport(YodaWebViewKt.class) && PatchProxy.applyVoid(new Object[]{openFileChooser, acceptType, Boolean.valueOf(showCamera), filePathCallback, oldFilePathCallback}, (Object) null, YodaWebViewKt.class, "2")) {
            return;
        }
        Intrinsics.checkParameterIsNotNull(openFileChooser, "$this$openFileChooser");
        Intrinsics.checkParameterIsNotNull(acceptType, "acceptType");
        WebViewComponents webViewComponents = openFileChooser.getManagerProvider();
        if (webViewComponents != null) {
            WebViewHandler webViewHandler = webViewComponents.getWebViewHandler();
            if (webViewHandler != null) {
                // Both callbacks, the one taking a Uri array and the one taking a single Uri, are
                // forwarded together, and either may be null.
                webViewHandler.openFileChooser(acceptType, showCamera, filePathCallback, oldFilePathCallback);
            }
        }
    }

    public static final void titleBarClicked(@NotNull YodaBaseWebView titleBarClicked, @Nullable ButtonParams buttonParams) {
        if (PatchProxy.applyVoidTwoRefs(titleBarClicked, buttonParams, (Object) null, YodaWebViewKt.class, "3")) {
            return;
        }
        Intrinsics.checkParameterIsNotNull(titleBarClicked, "$this$titleBarClicked");
        WebViewComponents webViewComponents = titleBarClicked.getManagerProvider();
        if (webViewComponents != null) {
            WebViewHandler webViewHandler = webViewComponents.getWebViewHandler();
            if (webViewHandler != null) {
                // Only the ButtonParams is forwarded with the click, and it may be null.
                webViewHandler.titleBarClicked(buttonParams);
            }
        }
    }

    public static final void closePage(@NotNull YodaBaseWebView closePage, @NotNull String pageAction) {
        if (PatchProxy.applyVoidTwoRefs(closePage, pageAction, (Object) null, YodaWebViewKt.class, "1")) {
            return;
        }
        Intrinsics.checkParameterIsNotNull(closePage, "$this$closePage");
        // Unlike pageAction in setSlideBehavior, this pageAction must be non-null; a null value
        // throws here before any lookup.
        Intrinsics.checkParameterIsNotNull(pageAction, "pageAction");
        WebViewComponents webViewComponents = closePage.getManagerProvider();
        if (webViewComponents != null) {
            WebViewHandler webViewHandler = webViewComponents.getWebViewHandler();
            if (webViewHandler != null) {
                webViewHandler.closePage(pageAction);
            }
        }
    }

    public static final void setSlideBehavior(@NotNull YodaBaseWebView setSlideBehavior, @Nullable String pageAction) {
        if (PatchProxy.applyVoidTwoRefs(setSlideBehavior, pageAction, (Object) null, YodaWebViewKt.class, "5")) {
            return;
        }
        Intrinsics.checkParameterIsNotNull(setSlideBehavior, "$this$setSlideBehavior");
        WebViewComponents webViewComponents = setSlideBehavior.getManagerProvider();
        if (webViewComponents != null) {
            WebViewHandler webViewHandler = webViewComponents.getWebViewHandler();
            if (webViewHandler != null) {
                // Here pageAction is nullable and reaches the handler without any check.
                webViewHandler.setSlideBehavior(pageAction);
            }
        }
    }

    public static final void setPullDownBehavior(@NotNull YodaBaseWebView setPullDownBehavior, @Nullable PullDownBehaviorParams parameters) {
        if (PatchProxy.applyVoidTwoRefs(setPullDownBehavior, parameters, (Object) null, YodaWebViewKt.class, "6")) {
            return;
        }
        Intrinsics.checkParameterIsNotNull(setPullDownBehavior, "$this$setPullDownBehavior");
        WebViewComponents webViewComponents = setPullDownBehavior.getManagerProvider();
        if (webViewComponents != null) {
            WebViewHandler webViewHandler = webViewComponents.getWebViewHandler();
            if (webViewHandler != null) {
                webViewHandler.setPullDownBehavior(parameters);
            }
        }
    }
}
