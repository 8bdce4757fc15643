/*
 * Static entry points. Each builds a PluginTask from the activity, a fixed action name and the
 * page's params and callback, then calls its run right away.
 */
package post.bridge;

import android.app.Activity;

import java.io.Serializable;

import bridgeapi.ReeditParams;
import bridgeapi.UploadAlbumParams;
import bridgeapi.VideoStatusParams;
import bridgecore.BridgeCallback;

/** The post bridge's video upload calls: their work is the post plugin's (see PluginTask). */
public final class UploadHelper {
    /**
     * A private constructor: the class only holds static methods and is never instantiated.
     */
    private UploadHelper() {
    }

    public static void getVideoUploadStatus(Activity activity, VideoStatusParams params, BridgeCallback<Serializable> callback) {
        // getVideoUploadStatus and resumeVideoUpload take the same VideoStatusParams and differ
        // only in the action name they pass.
        new PluginTask<>(activity, "videoStatus", params, callback).run();
    }

    public static void uploadVideoFromAlbum(Activity activity, UploadAlbumParams params, BridgeCallback<Serializable> callback) {
        new PluginTask<>(activity, "uploadAlbum", params, callback).run();
    }

    public static void resumeVideoUpload(Activity activity, VideoStatusParams params, BridgeCallback<Serializable> callback) {
        new PluginTask<>(activity, "resumeUpload", params, callback).run();
    }

    public static void reeditPhoto(Activity activity, ReeditParams params, BridgeCallback<Serializable> callback) {
        new PluginTask<>(activity, "reeditPhoto", params, callback).run();
    }
}
