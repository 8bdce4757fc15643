package post.bridge;

import bridgecore.BridgeCallback;
import bridgeapi.UploadParams;

/** The post bridge's uploadFile call: its work is the post plugin's (see PluginTask). */
public class UploadTask extends PluginTask<Object> {
    public UploadTask(UploadParams params, BridgeCallback<Object> callback) {
        super("uploadFile", params, callback);
    }
}
