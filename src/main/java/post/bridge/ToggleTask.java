package post.bridge;

import bridgecore.BridgeCallback;
import bridgeapi.ToggleParams;
import java.io.Serializable;

/** The post bridge's toggleSwitch call: its work is the post plugin's (see PluginTask). */
public class ToggleTask extends PluginTask<Serializable> {
    public ToggleTask(ToggleParams params, BridgeCallback<Serializable> callback) {
        super("toggleSwitch", params, callback);
    }
}
