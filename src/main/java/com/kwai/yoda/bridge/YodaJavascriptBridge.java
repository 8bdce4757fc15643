package com.kwai.yoda.bridge;

import android.webkit.JavascriptInterface;

import com.kwai.bridge.BridgeManager;
import com.kwai.yoda.Yoda;

import java.util.LinkedHashMap;
import java.util.Map;

import app.webview3.JsBridgeInvoker;
import app.yoda.cache.BridgeCallbackRunnable;
import bridgecore.BridgeCallback;
import bridgecore.BridgeContext;
import webbridge.WebViewBridgeContext;
import yodafunction.FunctionExecutorFactory;

/**
 * The object a page's JavaScript reaches as window.__yodaBridge__: callAsync(namespace, command,
 * params, callbackId) runs the function registered with Yoda for that command, else the bridge
 * module method, and its outcome comes back to the page's
 * __yodaBridgeCallback__(callbackId, {result, data | message}); result 1 is success.
 */
public class YodaJavascriptBridge {

    private final YodaBaseWebView webView;

    public YodaJavascriptBridge(YodaBaseWebView webView) {
        this.webView = webView;
    }

    @JavascriptInterface
    public void callAsync(final String namespace, final String command, String params, final String callbackId) {
        BridgeContext context = new WebViewBridgeContext(webView);
        BridgeCallback<Object> callback = new BridgeCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("result", 1);
                result.put("data", data);
                JsBridgeInvoker.callBridge(webView, callbackId, result, 0L, namespace, command);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("result", errorCode);
                result.put("message", errorMessage);
                JsBridgeInvoker.callBridge(webView, callbackId, result, 0L, namespace, command);
            }
        };
        FunctionExecutorFactory function = Yoda.get().getFunction(namespace, command);
        if (function != null) {
            function.create().execute(webView, params, callback);
        } else {
            BridgeManager.instance.invoke(context, namespace, command, params, callback);
        }
    }

    /**
     * Hands a JSON result to the page's callback of that id.
     */
    public void invokeCallback(String callbackId, String json) {
        webView.post(new BridgeCallbackRunnable(webView, callbackId, json, null));
    }
}
