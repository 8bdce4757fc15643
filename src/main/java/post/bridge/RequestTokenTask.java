package post.bridge;

import bridgecore.BridgeCallback;
import bridgeapi.RequestParams;
import java.io.Serializable;

/** The post bridge's requestToken call: its work is the post plugin's (see PluginTask). */
public class RequestTokenTask extends PluginTask<Serializable> {
    public RequestTokenTask(RequestParams params, BridgeCallback<Serializable> callback) {
        super("requestToken", params, callback);
    }
}
