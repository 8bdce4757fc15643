package post.bridge;

import android.app.Activity;
import android.content.Intent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import bridgeapi.SelectImageParams;
import bridgecore.BridgeCallback;
import callback.ActivityResultListener;
import editorimage.EditorImageInfo;

/**
 * Hands the image pick of selectImage back to the page: the paths of the picked images, or error 0
 * with the page's callback name when the user left without a pick.
 */
public class SelectImageCallback implements ActivityResultListener {
    public final SelectImageParams params;
    public final Activity activity;
    public final BridgeCallback<Object> callback;

    public SelectImageCallback(SelectImageParams params, Activity activity, BridgeCallback<Object> callback) {
        this.params = params;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Serializable picked = data != null ? data.getSerializableExtra("album_data_list") : null;
        if (resultCode != Activity.RESULT_OK || !(picked instanceof List)) {
            callback.onError(0, params.mCallback, null);
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        for (Object item : (List<?>) picked) {
            if (item instanceof EditorImageInfo) {
                paths.add(((EditorImageInfo) item).path);
            }
        }
        callback.onSuccess(paths);
    }
}
