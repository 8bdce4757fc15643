package jsbridge;

/**
 * Outcome of one bridge call, sent back to the page. The same contract as bridge.BridgeCallback,
 * under the name the jsbridge apis use; bridgecore.BridgeCallback (what the bridge manager hands
 * in) is one.
 */
public interface JsBridgeCallback<T> extends bridge.BridgeCallback<T> {
}
