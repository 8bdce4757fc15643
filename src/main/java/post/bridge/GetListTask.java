package post.bridge;

import bridgecore.BridgeCallback;
import bridgeapi.ListParams;
import java.io.Serializable;

/** The post bridge's getList call: its work is the post plugin's (see PluginTask). */
public class GetListTask extends PluginTask<Serializable> {
    public GetListTask(ListParams params, BridgeCallback<Serializable> callback) {
        super("getList", params, callback);
    }
}
