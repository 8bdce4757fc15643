package post.bridge;

import android.app.Activity;
import android.content.Intent;

import bridgecore.BridgeCallback;
import bridgeresult.SuccessResult;
import callback.ActivityResultListener;

/** A plugin page opened for a bridge call closed: success when it finished with RESULT_OK, error 0 otherwise. */
public class PageResultListener implements ActivityResultListener {
    public final BridgeCallback<Object> callback;

    public PageResultListener(BridgeCallback<Object> callback) {
        this.callback = callback;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (callback == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            callback.onSuccess(new SuccessResult());
        } else {
            callback.onError(0, "cancelled", null);
        }
    }
}
