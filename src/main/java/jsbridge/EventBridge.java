/*
 * Declares the event-namespace bridge api, a single dispatchGlobalEvent method, and
 * EventNamespace.name returns "event" for it.
 */
package jsbridge;

import bridgecore.BridgeApi;
import bridgeannotation.BridgeMethod;
import bridgeannotation.BridgeParam;

public interface EventBridge extends BridgeApi {
    @Override
    String getNamespace();

    /**
     * The callback arrives as a String keyed "callback", not as a BridgeCallback.
     */
    @BridgeMethod("dispatchGlobalEvent")
    void dispatchGlobalEvent(@BridgeParam("type") String type, @BridgeParam("data") String data,
                             @BridgeParam("supportOldWeb") boolean supportOldWeb, @BridgeParam("callback") String value);
}
