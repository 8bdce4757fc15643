package com.kwai.yoda.event;

import com.google.gson.JsonObject;
import com.kwai.yoda.bridge.YodaBaseWebView;

import app.yoda.cache.BridgeFunctionCallRunnable;
import jsbridge.EventBridgeImpl;

/** Sends an event of a type, with its data, to one web page (its __yodaGlobalEvent__ function). */
public final class WebEventDispatcher {
    private static final WebEventDispatcher INSTANCE = new WebEventDispatcher();

    private WebEventDispatcher() {
    }

    public static WebEventDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatchEvent(YodaBaseWebView webView, String type, String data) {
        JsonObject event = new JsonObject();
        event.addProperty("type", type);
        event.addProperty("data", data);
        webView.post(new BridgeFunctionCallRunnable(webView, EventBridgeImpl.GLOBAL_EVENT_FUNCTION, event.toString(), null));
    }
}
