package post.bridge;

import bridgecore.BridgeCallback;
import bridgeapi.FetchParams;
import java.io.Serializable;

/** The post bridge's fetchData call: its work is the post plugin's (see PluginTask). */
public class FetchTask extends PluginTask<Serializable> {
    public FetchTask(FetchParams params, BridgeCallback<Serializable> callback) {
        super("fetchData", params, callback);
    }
}
