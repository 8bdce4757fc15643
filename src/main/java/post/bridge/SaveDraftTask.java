package post.bridge;

import bridgecore.BridgeCallback;
import bridgeapi.DraftSaveParams;
import java.io.Serializable;

/** The post bridge's saveDraft call: its work is the post plugin's (see PluginTask). */
public class SaveDraftTask extends PluginTask<Serializable> {
    public SaveDraftTask(DraftSaveParams params, BridgeCallback<Serializable> callback) {
        super("saveDraft", params, callback);
    }
}
