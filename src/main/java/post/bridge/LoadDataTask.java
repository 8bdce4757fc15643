package post.bridge;

import bridgecore.BridgeCallback;
import bridgeapi.LoadParams;

/** The post bridge's loadData call: its work is the post plugin's (see PluginTask). */
public class LoadDataTask extends PluginTask<Object> {
    public LoadDataTask(LoadParams params, BridgeCallback<Object> callback) {
        super("loadData", params, callback);
    }
}
