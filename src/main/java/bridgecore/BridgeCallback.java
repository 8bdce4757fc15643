package bridgecore;

/**
 * Outcome of one bridge call, sent back to the page: its result, or an error code with a message.
 * The same contract as bridge.BridgeCallback, under the name the jsbridge interfaces use.
 */
public interface BridgeCallback<T> extends jsbridge.JsBridgeCallback<T> {
}
