/*
 * Runs one native bridge invocation as a Callable. It first records the invoke context in the page
 * metrics map, keyed by callback id and alias, so later lookups by either key find it. It then
 * copies the callback name onto the NativeBridgeInvoker and invokes it with the context's function
 * name, parameters and alias. Every completed call returns Unit; the work is done through side
 * effects.
 */
package app.yoda.cache;

import com.kwai.robust.PatchProxy;
import com.kwai.yoda.bridge.YodaBaseWebView;

import jsbridge.BridgeInvoker;
import nativebridge.NativeBridgeInvoker;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.text.StringsKt;

public final class BridgeInvokeTask<V> implements Callable<Unit> {
    /**
     * Must be a NativeBridgeInvoker, because call() casts it before invoking.
     */
    public final BridgeInvoker callback;
    public final ServiceHolder invokeContext;
    public final BridgeHelper bridgeHelper;
    public final YodaBaseWebView webView;

    public BridgeInvokeTask(BridgeHelper bridgeHelper, ServiceHolder serviceHolder, BridgeInvoker bridgeInvoker, YodaBaseWebView yodaBaseWebView) {
        this.bridgeHelper = bridgeHelper;
        this.invokeContext = serviceHolder;
        this.callback = bridgeInvoker;
        this.webView = yodaBaseWebView;
    }

    @Override
    public final Unit call() throws Exception {
        if (!PatchProxy.applyVoid(this, BridgeInvokeTask.class, "1")) {
            BridgeInvokeRecorder pageMetrics = this.bridgeHelper.pageMetrics;
            ServiceHolder invokeContext = this.invokeContext;
            // Remember the invoke context under its callback id and its alias, skipping blank keys.
            if (!PatchProxy.applyVoidOneRefs(invokeContext, pageMetrics, BridgeInvokeRecorder.class, "2")) {
                String callbackId = invokeContext.getCallbackId();
                if (callbackId != null && !StringsKt.isBlank(callbackId)) {
                    pageMetrics.getInvokeContexts().put(callbackId, invokeContext);
                }
                // Both keys map to the same context object, so an alias equal to the callback id
                // writes the same entry twice.
                String alias = invokeContext.alias;
                if (alias != null && !StringsKt.isBlank(alias)) {
                    pageMetrics.getInvokeContexts().put(alias, invokeContext);
                }
            }
            NativeBridgeInvoker nativeBridgeInvoker = (NativeBridgeInvoker) this.callback;
            ServiceHolder serviceHolder = this.invokeContext;
            // The callback name is set on the invoker and also passed to invoke, so both places
            // see the same value.
            String callbackName = nativeBridgeInvoker.callbackName = serviceHolder.callbackName;
            nativeBridgeInvoker.invoke(this.webView, serviceHolder.functionName, serviceHolder.params, callbackName, serviceHolder.alias);
        }
        return Unit.INSTANCE;
    }
}
