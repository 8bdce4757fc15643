package post.bridge;

import bridgecore.BridgeCallback;
import bridgeapi.StateParams;
import java.io.Serializable;

/** The post bridge's checkState call: its work is the post plugin's (see PluginTask). */
public class CheckStateTask extends PluginTask<Serializable> {
    public CheckStateTask(StateParams params, BridgeCallback<Serializable> callback) {
        super("checkState", params, callback);
    }
}
