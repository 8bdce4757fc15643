package toolcallbacks;

import bridgecore.BridgeCallback;

/**
 * Tells the page that called tool.navigateBack how the way back ended: success, or a failure
 * with its code (404 no target page, 405 the way back failed).
 */
public class NavigateBackCallback {
    private final BridgeCallback<Object> callback;

    public NavigateBackCallback(BridgeCallback<Object> callback) {
        this.callback = callback;
    }

    public void onSuccess() {
        callback.onSuccess(null);
    }

    public void onFail(int code, String message) {
        callback.onError(code, message);
    }
}
