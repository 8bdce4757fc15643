package bridgecore;

/**
 * Outcome of one bridge call, sent back to the page: its result, or an error code with a message.
 * The same contract as bridge.BridgeCallback, under the name the jsbridge interfaces use.
 */
public interface BridgeCallback<T> extends jsbridge.JsBridgeCallback<T> {
    /** An error with data for the page; the data is not sent here. */
    default void onError(int errorCode, String errorMessage, Object data) {
        onError(errorCode, errorMessage);
    }
}
