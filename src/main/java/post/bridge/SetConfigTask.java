package post.bridge;

import bridgecore.BridgeCallback;
import bridgeapi.ConfigParams;
import java.io.Serializable;

/** The post bridge's setConfig call: its work is the post plugin's (see PluginTask). */
public class SetConfigTask extends PluginTask<Serializable> {
    public SetConfigTask(ConfigParams params, BridgeCallback<Serializable> callback) {
        super("setConfig", params, callback);
    }
}
