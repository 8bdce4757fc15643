package post.bridge;

import bridgecore.BridgeCallback;
import bridgeapi.FilterParams;
import java.io.Serializable;

/** The post bridge's applyFilter call: its work is the post plugin's (see PluginTask). */
public class ApplyFilterTask extends PluginTask<Serializable> {
    public ApplyFilterTask(FilterParams params, BridgeCallback<Serializable> callback) {
        super("applyFilter", params, callback);
    }
}
