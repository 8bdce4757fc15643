package post.bridge;

import bridgecore.BridgeCallback;
import bridgeapi.QueryParams;
import java.io.Serializable;

/** The post bridge's queryData call: its work is the post plugin's (see PluginTask). */
public class QueryTask extends PluginTask<Serializable> {
    public QueryTask(QueryParams params, BridgeCallback<Serializable> callback) {
        super("queryData", params, callback);
    }
}
