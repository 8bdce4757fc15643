package post.bridge;

import bridgecore.BridgeCallback;
import bridgeapi.OpenPageParams;
import java.io.Serializable;

/** The post bridge's openPage call: its work is the post plugin's (see PluginTask). */
public class OpenPageTask extends PluginTask<Serializable> {
    public OpenPageTask(OpenPageParams params, BridgeCallback<Serializable> callback) {
        super("openPage", params, callback);
    }
}
