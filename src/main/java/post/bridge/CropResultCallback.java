package post.bridge;

import android.app.Activity;
import android.content.Intent;

import bridgeapi.CropParams;
import bridgecore.BridgeCallback;
import callback.ActivityResultListener;

/** The crop screen closed: the page gets the cropped picture, or error 0 with its callback name when the crop was left. */
public class CropResultCallback implements ActivityResultListener {
    public final BridgeCallback<Object> callback;
    public final CropParams params;

    public CropResultCallback(BridgeCallback<Object> callback, CropParams params) {
        this.callback = callback;
        this.params = params;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null && data.getStringExtra("snapshot") != null) {
            callback.onSuccess(PostBridgeModuleImpl.snapshotFromIntent(data));
        } else {
            callback.onError(0, params.mCallback, null);
        }
    }
}
