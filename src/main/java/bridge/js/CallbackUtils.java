package bridge.js;

/**
 * Both helpers have empty bodies, so calling them never reaches the callback.
 */
public final class CallbackUtils {

    public static void reportSuccess(BridgeCallback callback, Object result) {
        // Default implementation does nothing
    }

    public static void reportError(BridgeCallback callback, int errorCode, String errMsg) {
        // Default implementation does nothing
    }

}
