package post.bridge;

import android.app.Activity;

import java.io.Serializable;

import bridgeapi.SelectUploadParams;
import bridgecore.BridgeCallback;

/** The post bridge's selectAndUploadMedia call: the post plugin's work (see PluginTask). */
public final class MediaSelectHelper {
    private MediaSelectHelper() {
    }

    public static void selectAndUploadMedia(Activity activity, SelectUploadParams params, BridgeCallback<Serializable> callback) {
        new PluginTask<>(activity, "selectAndUploadMedia", params, callback).run();
    }
}
