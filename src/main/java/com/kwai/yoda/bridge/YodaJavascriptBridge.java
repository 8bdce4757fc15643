package com.kwai.yoda.bridge;

import android.net.Uri;
import android.webkit.JavascriptInterface;


import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.security.SecurityCheckManager;
import app.security.UrlRuleConfig;
import app.yoda.cache.BridgeCallbackRunnable;
import app.yoda.cache.BridgeInvokeTask;
import app.yoda.cache.ErrorResultMapper;
import app.yoda.cache.ServiceHolder;
import jsbridge.BridgeCommand;
import jsbridge.BridgeResult;
import nativebridge.NativeBridgeInvoker;
import bridgecore.BridgeCallback;
import yodafunction.FunctionExecutor;

/**
 * The object a page's JavaScript reaches as window.__yodaBridge__: callAsync(namespace, command,
 * params, callbackId) runs the function registered with Yoda for that command, else the bridge
 * module method, and its outcome comes back to the page's
 * __yodaBridgeCallback__(callbackId, {result, data | message}); result 1 is success.
 */
public class YodaJavascriptBridge {

    public static final int ERROR_BLOCKED = 125013;

    private final YodaBaseWebView webView;

    /** This page's own functions by command; they answer before any registered with Yoda. */
    private final Map<BridgeCommand, FunctionExecutor> functions = new HashMap<>();

    public YodaJavascriptBridge(YodaBaseWebView webView) {
        this.webView = webView;
    }

    @JavascriptInterface
    public void callAsync(final String namespace, final String command, String params, final String callbackId) {
        BridgeCallback<Object> callback = NativeBridgeInvoker.pageCallback(webView, namespace, command, callbackId);
        if (isBridgeBlocked(namespace, command) || !webView.bridgeFilter.isAllowed(namespace, command)) {
            callback.onError(ERROR_BLOCKED, "the bridge " + namespace + "." + command + " is not allowed on this page");
            return;
        }
        ServiceHolder call = new ServiceHolder();
        call.functionName = command;
        call.params = params;
        call.callbackName = callbackId;
        call.setCallbackId(callbackId);
        try {
            new BridgeInvokeTask<>(webView.bridgeHelper, call, new NativeBridgeInvoker(namespace), webView).call();
        } catch (Exception e) {
            BridgeResult failure = (BridgeResult) ErrorResultMapper.INSTANCE.apply(e);
            callback.onError(failure.result, failure.message);
        }
    }

    /**
     * A command on the remote bridge black list (yoda_bridge_black_list: namespace, command, then
     * the pages it is refused on under "url", and those that may still call it under "white_url")
     * is refused; with no "url" list it is refused on every page but the white ones.
     */
    private boolean isBridgeBlocked(String namespace, String command) {
        Map<String, Map<String, UrlRuleConfig>> blackList = SecurityCheckManager.INSTANCE.getBridgeBlacklist();
        Map<String, UrlRuleConfig> commands = blackList != null ? blackList.get(namespace) : null;
        UrlRuleConfig rule = commands != null ? commands.get(command) : null;
        if (rule == null) {
            return false;
        }
        String url = webView.getCurrentUrl();
        Uri uri = Uri.parse(url != null ? url : "");
        if (SecurityCheckManager.INSTANCE.isUrlInList(rule.whiteUrlList, uri)) {
            return false;
        }
        return rule.urlList == null || SecurityCheckManager.INSTANCE.isUrlInList(rule.urlList, uri);
    }

    public void registerFunction(String namespace, String command, FunctionExecutor function) {
        functions.put(new BridgeCommand(namespace, command), function);
    }

    public FunctionExecutor getFunction(String namespace, String command) {
        return functions.get(new BridgeCommand(namespace, command));
    }

    /** This page's own commands. */
    public Set<BridgeCommand> getFunctionCommands() {
        return functions.keySet();
    }

    /**
     * Hands a JSON result to the page's callback of that id.
     */
    public void invokeCallback(String callbackId, String json) {
        ServiceHolder call = callbackId != null ? webView.bridgeHelper.pageMetrics.getInvokeContexts().remove(callbackId) : null;
        webView.post(new BridgeCallbackRunnable(webView, callbackId, json, call));
    }
}
