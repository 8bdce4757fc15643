/*
 * Runs as an Rx Action on completion and reports success to the bridge callback with a fresh
 * SuccessResult, once for each completion.
 */
package post.bridge;

import bridgecore.BridgeCallback;
import bridgeresult.SuccessResult;
import io.reactivex.functions.Action;

/** postAtlas2's editor page has closed: the page gets result 1. */
public class AtlasCompleteCallback implements Action {
    public final BridgeCallback<Object> callback;

    public AtlasCompleteCallback(BridgeCallback<Object> callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onSuccess(new SuccessResult());
    }
}
