package nativebridge;

import com.kwai.bridge.BridgeManager;
import com.kwai.yoda.Yoda;
import com.kwai.yoda.bridge.YodaBaseWebView;

import java.util.LinkedHashMap;
import java.util.Map;

import app.webview3.JsBridgeInvoker;
import bridgecore.BridgeCallback;
import jsbridge.BridgeInvoker;
import webbridge.WebViewBridgeContext;
import yodafunction.FunctionExecutor;
import yodafunction.FunctionExecutorFactory;

/**
 * Runs one command of a namespace for a page: the page's own function for it, else the one
 * registered with Yoda, else the
 * bridge module's method. The outcome goes to the page's callback of callbackName as
 * {result, data | message}; result 1 is success.
 */
public class NativeBridgeInvoker implements BridgeInvoker {
    public final String namespace;
    /** The page's callback id the answer goes to. */
    public String callbackName;

    public NativeBridgeInvoker(String namespace) {
        this.namespace = namespace;
    }

    public void invoke(final YodaBaseWebView webView, final String functionName, String params,
            final String callbackName, String alias) {
        BridgeCallback<Object> callback = pageCallback(webView, namespace, functionName, callbackName);
        FunctionExecutor pageFunction = webView.getJavascriptBridge().getFunction(namespace, functionName);
        FunctionExecutorFactory function = Yoda.get().getFunction(namespace, functionName);
        if (pageFunction != null) {
            pageFunction.execute(webView, params, callback);
        } else if (function != null) {
            function.create().execute(webView, params, callback);
        } else {
            BridgeManager.instance.invoke(new WebViewBridgeContext(webView), namespace, functionName, params, callback);
        }
    }

    /** The answer to the page's callbackName for namespace.functionName: {result: 1, data} or {result: code, message}. */
    public static BridgeCallback<Object> pageCallback(final YodaBaseWebView webView, final String namespace,
            final String functionName, final String callbackName) {
        return new BridgeCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("result", 1);
                result.put("data", data);
                JsBridgeInvoker.callBridge(webView, callbackName, result, 0L, namespace, functionName);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("result", errorCode);
                result.put("message", errorMessage);
                JsBridgeInvoker.callBridge(webView, callbackName, result, 0L, namespace, functionName);
            }
        };
    }
}
