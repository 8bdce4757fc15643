/*
 * Receives the album screen's result for selectVideoAndUpload and checks that the pick holds a
 * video entry. It then passes that path, with the page's params and event sender, to a PluginTask
 * that runs at once. That task, not this class, answers the page after a good pick.
 */
package post.bridge;

import android.app.Activity;
import android.content.Intent;

import java.io.Serializable;
import java.util.List;

import app.events.EventSender;
import bridgeapi.VideoUploadParams;
import bridgecore.BridgeCallback;
import callback.ActivityResultListener;
import editorimage.EditorImageInfo;

/**
 * The album pick of selectVideoAndUpload: the picked video goes to the post plugin's upload (see
 * PluginTask), which answers the page; leaving without a pick gives error 0.
 */
public class SelectVideoCallback implements ActivityResultListener {
    public final VideoUploadParams params;
    public final EventSender sender;
    public final BridgeCallback<Object> callback;

    public SelectVideoCallback(VideoUploadParams params, EventSender sender, BridgeCallback<Object> callback) {
        this.params = params;
        this.sender = sender;
        this.callback = callback;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Serializable picked = data != null ? data.getSerializableExtra("album_data_list") : null;
        // Each of these gives error 0: a non-OK result, no data, an extra that is not a List, an
        // empty list, or a first item that is not an EditorImageInfo; this is what keeps the casts
        // below from failing.
        if (resultCode != Activity.RESULT_OK || !(picked instanceof List) || ((List<?>) picked).isEmpty()
                || !(((List<?>) picked).get(0) instanceof EditorImageInfo)) {
            callback.onError(0, "cancel", null);
            return;
        }
        // Only the first picked item is used; any further items are ignored.
        String path = ((EditorImageInfo) ((List<?>) picked).get(0)).path;
        new PluginTask<>("selectVideoAndUpload", new VideoUploadRequest(params, path, sender), callback).run();
    }
}
