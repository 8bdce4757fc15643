package post.bridge;

import bridgecore.BridgeCallback;
import bridgeapi.DraftSaveParams;
import java.io.Serializable;

/** The post bridge's saveCache call: its work is the post plugin's (see PluginTask). */
public class SaveCacheTask extends PluginTask<Serializable> {
    public SaveCacheTask(DraftSaveParams params, BridgeCallback<Serializable> callback) {
        super("saveCache", params, callback);
    }
}
