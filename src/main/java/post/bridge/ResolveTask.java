package post.bridge;

import bridgecore.BridgeCallback;
import bridgeapi.TransferParams;
import java.io.Serializable;

/** The post bridge's resolveTask call: its work is the post plugin's (see PluginTask). */
public class ResolveTask extends PluginTask<Serializable> {
    public ResolveTask(TransferParams params, BridgeCallback<Serializable> callback) {
        super("resolveTask", params, callback);
    }
}
