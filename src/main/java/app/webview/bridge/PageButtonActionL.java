/*
 * A deferred action that installs a page button through setPageButtonL, wired to a ButtonCallbackL
 * built from the captured handler, page state and result callback. Construction only stores
 * references, and the container is touched only when invoke runs.
 */
package app.webview.bridge;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.webview.WebViewJsHandler;
import com.velbeno.gifshow.webview.WebViewJsHandler.ButtonCallbackL;
import com.kwai.yoda.model.ButtonParams;
import com.velbeno.gifshow.webview.view.WebViewContainer;

import kotlin.Unit;

import callback.ResultCallback;

public final class PageButtonActionL implements kotlin.jvm.functions.Function0 {
    public final WebViewContainer view;
    public final ButtonParams buttonParams;
    public final WebViewJsHandler webView;
    public final PageState state;
    public final ResultCallback listener;

    public PageButtonActionL(WebViewContainer webViewContainer, ButtonParams jsPageButtonParams, WebViewJsHandler webViewJsHandler, PageState pageState, ResultCallback resultCallback) {
        this.view = webViewContainer;
        this.buttonParams = jsPageButtonParams;
        this.webView = webViewJsHandler;
        this.state = pageState;
        this.listener = resultCallback;
    }

    @Override
    public final Object invoke() {
        // The hook here uses id "44" on WebViewJsHandler. A non-sentinel result short-circuits the
        // method and is returned directly, and in that case onMethodExit is not called.
        if (PatchProxy.isSupport2(WebViewJsHandler.class, "44")) {
            Object patchResult = PatchProxy.apply(new Object[]{this.view, this.buttonParams, this.webView, this.state, this.listener}, null, WebViewJsHandler.class, "44");
            if (patchResult != PatchProxyResult.class) {
                return (Unit) patchResult;
            }
        }
        WebViewContainer webViewContainer = this.view;
        // A null container is skipped without error, and Unit is returned either way.
        if (webViewContainer != null) {
            webViewContainer.setPageButtonL(this.buttonParams, new ButtonCallbackL(this.webView, this.state, this.listener));
        }
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(WebViewJsHandler.class, "44");
        return unit;
    }
}
