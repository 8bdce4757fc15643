/*
 * Calls a named JavaScript function in a web view with JSON arguments, then notifies the optional
 * ServiceHolder that the call was issued.
 */
package app.yoda.cache;

import com.kwai.robust.PatchProxy;
import com.kwai.yoda.bridge.YodaBaseWebView;


public final class BridgeFunctionCallRunnable implements Runnable {
    public final String argsJson;
    public final ServiceHolder callback;
    public final String functionName;
    public final YodaBaseWebView webView;

    public BridgeFunctionCallRunnable(YodaBaseWebView yodaBaseWebView, String functionName, String argsJson, ServiceHolder serviceHolder) {
        this.webView = yodaBaseWebView;
        this.functionName = functionName;
        this.argsJson = argsJson;
        this.callback = serviceHolder;
    }

    @Override
    public final void run() {
        if (!PatchProxy.applyVoid(this, BridgeFunctionCallRunnable.class, "1")) {
            YodaBaseWebView yodaBaseWebView = this.webView;
            String jsFunctionName = this.functionName;
            // The name is used both in the typeof guard and as the callee, so functionName
            // "onBridge" with argsJson {"a":1} gives typeof onBridge === 'function' &&
            // onBridge({"a":1}); a missing function makes the script do nothing.
            yodaBaseWebView.evaluateJavascript(String.format("typeof %s === 'function' && %s(%s)", jsFunctionName, jsFunctionName, this.argsJson));
            ServiceHolder serviceHolder = this.callback;
            // onComplete follows the evaluateJavascript call directly and receives no script
            // result.
            if (serviceHolder != null) {
                serviceHolder.onComplete();
            }
        }
    }
}
