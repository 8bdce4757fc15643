/*
 * Sends a value back to the page's JavaScript bridge by serializing it to JSON with GsonUtil2 and
 * passing that text to invokeCallback under paramString1.
 */
package app.webview3;

import com.kwai.robust.PatchProxy;
import com.kwai.yoda.bridge.YodaBaseWebView;

import webutils.GsonUtil2;

public final class JsBridgeInvoker {
    public static void callBridge(YodaBaseWebView paramYodaBaseWebView, String paramString1, Object paramObject, long paramLong, String paramString2, String paramString3) {
        if (PatchProxy.isSupport(JsBridgeInvoker.class) && PatchProxy.applyVoid(new Object[] { paramYodaBaseWebView, paramString1, paramObject, Long.valueOf(paramLong), paramString2, paramString3 }, null, JsBridgeInvoker.class, "1"))
            return;
        String json = GsonUtil2.toJson(paramObject);
        // A second hook point sees the already serialized JSON in place of the raw object, so a
        // patch can replace only the delivery step.
        if (PatchProxy.isSupport(JsBridgeInvoker.class) && PatchProxy.applyVoid(new Object[] { paramYodaBaseWebView, paramString1, json, Long.valueOf(paramLong), paramString2, paramString3 }, null, JsBridgeInvoker.class, "2"))
            return;
        paramYodaBaseWebView.getJavascriptBridge().invokeCallback(paramString1, json);
    }
}
