package yodafunction;

import com.kwai.yoda.bridge.YodaBaseWebView;

import bridgecore.BridgeCallback;

/**
 * A native function that a page calls through the bridge: it gets the page's web view and the
 * call's JSON params, and answers through the callback.
 */
public interface FunctionExecutor {
    void execute(YodaBaseWebView webView, String params, BridgeCallback<Object> callback);
}
