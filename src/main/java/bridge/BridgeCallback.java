package bridge;

/**
 * Outcome of one asynchronous bridge call: its result, or an error code with a message.
 */
public interface BridgeCallback<T> {
    void onSuccess(T result);

    void onError(int errorCode, String errorMessage);
}
