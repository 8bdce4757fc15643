package bridge;

/**
 * Outcome of one asynchronous bridge call: its result, or an error code with a message.
 */
public interface BridgeCallback<T> {
    void onSuccess(T result);

    void onError(int errorCode, String errorMessage);

    /** A reply by result code: 1 is success with the data, any other code an error with the message. */
    default void onResult(int result, String message, T data) {
        if (result == 1) {
            onSuccess(data);
        } else {
            onError(result, message);
        }
    }
}
