package post.bridge;

import bridgecore.BridgeCallback;

import java.io.Serializable;
import java.util.HashMap;

/** The post bridge's updateMap call: its work is the post plugin's (see PluginTask). */
public class UpdateMapTask extends PluginTask<Serializable> {
    public UpdateMapTask(HashMap<Object, Object> params, BridgeCallback<Serializable> callback) {
        super("updateMap", params, callback);
    }
}
