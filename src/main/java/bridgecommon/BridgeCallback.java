package bridgecommon;

/**
 * Told the outcome of a bridge call.
 */
public interface BridgeCallback<T> {
    void onFailure(int errorCode, String errorMessage, Object extra);
}
