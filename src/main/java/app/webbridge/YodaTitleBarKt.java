/*
 * Static helpers that forward title-bar requests from a Yoda web view to the components it exposes
 * through getManagerProvider. Status bar settings go to the PageAttachListener, while title,
 * top-bar style and extra buttons go to the button bar. Each helper first offers its arguments to
 * PatchProxy and returns early if that call reports them handled. It then checks the receiver is
 * non-null and does nothing when the provider or the target component is missing. Parameter
 * values, including null, are passed through unchanged.
 */
package app.webbridge;

import app.webview.ButtonBar;
import app.webview.PageAttachListener;
import app.webview.ResultHandler;
import app.webview.WebViewComponents;

import com.kwai.robust.PatchProxy;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.model.ButtonParams;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import webmodel.StatusBarParams;
import webmodel.TopBarStyleParams;

public final class YodaTitleBarKt {

    public static final void setStatusBar(@NotNull YodaBaseWebView setStatusBar, @Nullable StatusBarParams statusBar) {
        if (PatchProxy.applyVoidTwoRefs(setStatusBar, statusBar, (Object) null, YodaTitleBarKt.class, "1")) {
            return;
        }
        // A null web view throws here; a null statusBar is allowed and is passed on as it is.
        Intrinsics.checkParameterIsNotNull(setStatusBar, "$this$setStatusBar");
        WebViewComponents webViewComponents = setStatusBar.getManagerProvider();
        if (webViewComponents != null) {
            PageAttachListener pageAttachListener = webViewComponents.getPageAttachListener();
            if (pageAttachListener != null) {
                pageAttachListener.setStatusBar(statusBar);
            }
        }
    }

    public static final void setTitle(@NotNull YodaBaseWebView setTitle, @Nullable ButtonParams title) {
        if (PatchProxy.applyVoidTwoRefs(setTitle, title, (Object) null, YodaTitleBarKt.class, "3")) {
            return;
        }
        Intrinsics.checkParameterIsNotNull(setTitle, "$this$setTitle");
        WebViewComponents webViewComponents = setTitle.getManagerProvider();
        if (webViewComponents != null) {
            ButtonBar buttonBar = webViewComponents.getButtonBar();
            if (buttonBar != null) {
                // The title is given as ButtonParams, the same type addTitleButton takes, so a
                // title is described the same way a button is.
                buttonBar.setTitle(title);
            }
        }
    }

    public static final void setTopBarStyle(@NotNull YodaBaseWebView setTopBarStyle, @Nullable TopBarStyleParams topBarStyle) {
        if (PatchProxy.applyVoidTwoRefs(setTopBarStyle, topBarStyle, (Object) null, YodaTitleBarKt.class, "6")) {
            return;
        }
        Intrinsics.checkParameterIsNotNull(setTopBarStyle, "$this$setTopBarStyle");
        WebViewComponents webViewComponents = setTopBarStyle.getManagerProvider();
        if (webViewComponents != null) {
            // The result of getButtonBar is held as a ResultHandler here and only its
            // setTopBarStyle is used. It comes from the same getButtonBar lookup that setTitle and
            // addTitleButton use.
            ResultHandler resultHandler = webViewComponents.getButtonBar();
            if (resultHandler != null) {
                resultHandler.setTopBarStyle(topBarStyle);
            }
        }
    }

    public static final void addTitleButton(@NotNull YodaBaseWebView addTitleButton, @Nullable ButtonParams button) {
        if (PatchProxy.applyVoidTwoRefs(addTitleButton, button, (Object) null, YodaTitleBarKt.class, "5")) {
            return;
        }
        Intrinsics.checkParameterIsNotNull(addTitleButton, "$this$addTitleButton");
        WebViewComponents webViewComponents = addTitleButton.getManagerProvider();
        if (webViewComponents != null) {
            ButtonBar buttonBar = webViewComponents.getButtonBar();
            if (buttonBar != null) {
                buttonBar.addTitleButton(button);
            }
        }
    }
}
