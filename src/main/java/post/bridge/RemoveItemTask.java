package post.bridge;

import bridgecore.BridgeCallback;

import java.io.Serializable;

/** The post bridge's removeItem call: its work is the post plugin's (see PluginTask). */
public class RemoveItemTask extends PluginTask<Serializable> {
    public RemoveItemTask(String params, BridgeCallback<Serializable> callback) {
        super("removeItem", params, callback);
    }
}
