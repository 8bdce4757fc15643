package com.velbeno.gifshow.webview;

import android.view.View;

import com.kwai.yoda.model.ButtonParams;
import com.velbeno.gifshow.webview.view.WebViewContainer;

import app.webview.bridge.PageButtonActionJ;
import app.webview.bridge.PageButtonActionK;
import app.webview.bridge.PageButtonActionL;
import app.webview.bridge.PageState;
import app.webview.bridge.WebViewCloseAction;
import app.yoda.cache.ServiceHolder;
import bridgecore.BridgeCallback;
import callback.ResultCallback;

/**
 * What a page's JS asks of its container: page-bar buttons whose taps come back to the page's
 * listener, and closing the page. Each request runs on the main thread.
 */
public class WebViewJsHandler {
    private final WebViewContainer container;
    /** The page's state; closed once the page has asked to close. */
    public final PageState state = new PageState();

    public WebViewJsHandler(WebViewContainer container) {
        this.container = container;
    }

    /** Puts a button in the slot ("left", "right" or "right2"); a tap tells the listener. */
    public void setPageButton(String slot, ButtonParams params, ResultCallback listener) {
        if ("left".equals(slot)) {
            runOnMain(new PageButtonActionJ(container, params, this, state, listener));
        } else if ("right2".equals(slot)) {
            runOnMain(new PageButtonActionL(container, params, this, state, listener));
        } else {
            runOnMain(new PageButtonActionK(container, params, this, state, listener));
        }
    }

    /** Closes the page, then answers the request. */
    public void close(ServiceHolder request, BridgeCallback callback) {
        state.closed = true;
        runOnMain(new WebViewCloseAction(container, request, callback));
    }

    private static void runOnMain(final kotlin.jvm.functions.Function0<?> action) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                action.invoke();
            }
        });
    }

    /** A tap on the left button: the listener hears it while the page is open. */
    public static class ButtonCallbackJ implements View.OnClickListener {
        final WebViewJsHandler handler;
        final PageState state;
        final ResultCallback listener;

        public ButtonCallbackJ(WebViewJsHandler handler, PageState state, ResultCallback listener) {
            this.handler = handler;
            this.state = state;
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            if (!state.closed && listener != null) {
                listener.onSuccess();
            }
        }
    }

    /** A tap on the right button. */
    public static class ButtonCallbackK extends ButtonCallbackJ {
        public ButtonCallbackK(WebViewJsHandler handler, PageState state, ResultCallback listener) {
            super(handler, state, listener);
        }
    }

    /** A tap on the second right button. */
    public static class ButtonCallbackL extends ButtonCallbackJ {
        public ButtonCallbackL(WebViewJsHandler handler, PageState state, ResultCallback listener) {
            super(handler, state, listener);
        }
    }
}
