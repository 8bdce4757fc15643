/*
 * A deferred action that installs a page button on a web view container through setPageButtonK,
 * wired to a ButtonCallbackK made from the captured handler, page state and result callback. It
 * runs only when a caller invokes the Function0.
 */
package app.webview.bridge;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.webview.WebViewJsHandler;
import com.velbeno.gifshow.webview.WebViewJsHandler.ButtonCallbackK;
import com.kwai.yoda.model.ButtonParams;
import com.velbeno.gifshow.webview.view.WebViewContainer;

import kotlin.Unit;

import callback.ResultCallback;

public final class PageButtonActionK implements kotlin.jvm.functions.Function0 {
    public final WebViewContainer view;
    public final ButtonParams buttonParams;
    public final WebViewJsHandler webView;
    public final PageState state;
    public final ResultCallback listener;

    public PageButtonActionK(WebViewContainer webViewContainer, ButtonParams jsPageButtonParams, WebViewJsHandler webViewJsHandler, PageState pageState, ResultCallback resultCallback) {
        this.view = webViewContainer;
        this.buttonParams = jsPageButtonParams;
        this.webView = webViewJsHandler;
        this.state = pageState;
        this.listener = resultCallback;
    }

    @Override
    public final Object invoke() {
        // The hook here uses id "43" on WebViewJsHandler. If it returns anything but the
        // PatchProxyResult.class sentinel, that value becomes the result and the rest of the body
        // is skipped, including onMethodExit.
        if (PatchProxy.isSupport2(WebViewJsHandler.class, "43")) {
            Object patchResult = PatchProxy.apply(new Object[]{this.view, this.buttonParams, this.webView, this.state, this.listener}, null, WebViewJsHandler.class, "43");
            if (patchResult != PatchProxyResult.class) {
                return (Unit) patchResult;
            }
        }
        WebViewContainer webViewContainer = this.view;
        // When the captured container is null, the call does nothing and still returns Unit.
        if (webViewContainer != null) {
            webViewContainer.setPageButtonK(this.buttonParams, new ButtonCallbackK(this.webView, this.state, this.listener));
        }
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(WebViewJsHandler.class, "43");
        return unit;
    }
}
