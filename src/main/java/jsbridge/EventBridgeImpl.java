package jsbridge;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.kwai.yoda.bridge.YodaBaseWebView;

import app.yoda.cache.BridgeFunctionCallRunnable;

/**
 * The "event" namespace: dispatchGlobalEvent sends {type, data} to every open page's
 * __yodaGlobalEvent__; with supportOldWeb the page also gets it as a DOM event of that type.
 */
public class EventBridgeImpl implements EventBridge {

    public static final String GLOBAL_EVENT_FUNCTION = "__yodaGlobalEvent__";

    @Override
    public String getNamespace() {
        return EventNamespace.name(this);
    }

    @Override
    public void dispatchGlobalEvent(String type, String data, boolean supportOldWeb, String callback) {
        JsonObject event = new JsonObject();
        event.addProperty("type", type);
        event.addProperty("data", data);
        String eventJson = event.toString();
        for (YodaBaseWebView view : YodaBaseWebView.getOpenViews()) {
            view.post(new BridgeFunctionCallRunnable(view, GLOBAL_EVENT_FUNCTION, eventJson, null));
            if (supportOldWeb) {
                view.evaluateJavascript("document.dispatchEvent(new CustomEvent("
                        + new JsonPrimitive(String.valueOf(type)) + ", {detail: " + eventJson + "}))");
            }
        }
    }
}
