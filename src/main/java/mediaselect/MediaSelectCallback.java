/*
 * Receives the album activity's result as an ActivityResultListener and turns it into exactly one
 * JsBridgeCallback call, either onError or onSuccess.
 */
package mediaselect;

import android.app.Activity;
import android.content.Intent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import callback.ActivityResultListener;
import editorimage.EditorImageInfo;
import jsbridge.JsBridgeCallback;
import upload.MediaSelectParams;

/**
 * Hands the album's pick back to the page: the paths of the selected media, or an error when the
 * user left the album without a pick.
 */
public class MediaSelectCallback implements ActivityResultListener {
    public final JsBridgeCallback<Object> callback;
    public final MediaSelectParams params;

    public MediaSelectCallback(JsBridgeCallback<Object> callback, MediaSelectParams params) {
        this.callback = callback;
        this.params = params;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // With no callback, the result is dropped.
        if (callback == null) {
            return;
        }
        Serializable picked = data != null ? data.getSerializableExtra("album_data_list") : null;
        // A result other than RESULT_OK, or no list under album_data_list, reports code 0 with
        // "cancelled".
        if (resultCode != Activity.RESULT_OK || !(picked instanceof List)) {
            callback.onError(0, "cancelled");
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        for (Object item : (List<?>) picked) {
            // Entries of other types are skipped, so a list with none of them still succeeds, with
            // an empty list.
            if (item instanceof EditorImageInfo) {
                paths.add(((EditorImageInfo) item).path);
            }
        }
        callback.onSuccess(paths);
    }
}
