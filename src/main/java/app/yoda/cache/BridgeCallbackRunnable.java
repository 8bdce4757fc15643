/*
 * Runs a JavaScript bridge callback in a web view: the stored callback id and JSON arguments are
 * formatted into a guarded call to __yodaBridgeCallback__, then the optional ServiceHolder is told
 * the call was issued.
 */
package app.yoda.cache;

import com.kwai.robust.PatchProxy;
import com.kwai.yoda.bridge.YodaBaseWebView;


public final class BridgeCallbackRunnable implements Runnable {
    public final String argsJson;
    public final ServiceHolder callback;
    public final String callbackId;
    public final YodaBaseWebView webView;

    public BridgeCallbackRunnable(YodaBaseWebView yodaBaseWebView, String callbackId, String argsJson, ServiceHolder serviceHolder) {
        this.webView = yodaBaseWebView;
        this.callbackId = callbackId;
        this.argsJson = argsJson;
        this.callback = serviceHolder;
    }

    @Override
    public final void run() {
        if (!PatchProxy.applyVoid(this, BridgeCallbackRunnable.class, "1")) {
            YodaBaseWebView yodaBaseWebView = this.webView;
            // callbackId goes in single quotes while argsJson is inserted unquoted as a JS
            // expression; the typeof guard makes the script do nothing when the page has not
            // defined __yodaBridgeCallback__.
            yodaBaseWebView.evaluateJavascript(String.format("typeof __yodaBridgeCallback__ === 'function' && __yodaBridgeCallback__('%s', %s)", this.callbackId, this.argsJson));
            ServiceHolder serviceHolder = this.callback;
            if (serviceHolder != null) {
                serviceHolder.onComplete();
            }
        }
    }
}
