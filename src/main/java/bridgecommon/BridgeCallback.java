package bridgecommon;

/**
 * Told the outcome of a bridge call.
 */
public interface BridgeCallback<T> {
    /** The bridge's answer; a caller that only watches failures leaves it empty. */
    default void onSuccess(T result) {
    }

    void onFailure(int errorCode, String errorMessage, Object extra);
}
