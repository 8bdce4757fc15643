/*
 * A deferred action that closes a web view container for a bridge request and then reports success
 * to the bridge callback.
 */
package app.webview.bridge;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.webview.WebViewJsHandler;
import com.velbeno.gifshow.webview.view.WebViewContainer;

import bridgecore.BridgeCallback;

import app.yoda.cache.ServiceHolder;

import kotlin.Unit;

public final class WebViewCloseAction implements kotlin.jvm.functions.Function0 {
    public final WebViewContainer view;
    public final ServiceHolder request;
    public final BridgeCallback callback;

    public WebViewCloseAction(WebViewContainer webViewContainer, ServiceHolder bridgeRequest, BridgeCallback bridgeCallback) {
        this.view = webViewContainer;
        this.request = bridgeRequest;
        this.callback = bridgeCallback;
    }

    @Override
    public final Object invoke() {
        // A non-sentinel hook result is returned instead, and then neither the close nor the
        // callback runs.
        Object patchResult = PatchProxy.applyThreeRefsWithListener(this.view, this.request, this.callback, null, WebViewJsHandler.class, "36");
        Unit unit;
        if (patchResult != PatchProxyResult.class) {
            unit = (Unit) patchResult;
        } else {
            // The container is closed before onSuccess is sent, so the caller learns of success
            // only after handleClose returns. If handleClose throws, no success is reported.
            this.view.handleClose(this.request);
            this.callback.onSuccess(null);
            unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(WebViewJsHandler.class, "36");
        }
        return unit;
    }
}
