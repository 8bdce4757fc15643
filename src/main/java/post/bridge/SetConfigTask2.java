package post.bridge;

import bridgecore.BridgeCallback;
import bridgeapi.ConfigParams;
import java.io.Serializable;

/** The post bridge's setConfig2 call: its work is the post plugin's (see PluginTask). */
public class SetConfigTask2 extends PluginTask<Serializable> {
    public SetConfigTask2(ConfigParams params, BridgeCallback<Serializable> callback) {
        super("setConfig2", params, callback);
    }
}
