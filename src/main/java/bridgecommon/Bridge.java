package bridgecommon;

import tracker.BridgeContext;

/**
 * A native command that pages call by namespace and name, with its parameters as a JSON string.
 */
public interface Bridge<T> {
    void invoke(BridgeContext context, String params, BridgeCallback<T> callback);
}
