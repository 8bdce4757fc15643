package bridgecore;

/**
 * Outcome of one bridge call, sent back to the page: its result, or an error code with a message.
 */
public interface BridgeCallback<T> {
    void onSuccess(T result);

    void onError(int errorCode, String errorMessage);
}
