package post.bridge;

import bridgecore.BridgeCallback;
import bridgeapi.ReportParams;
import java.io.Serializable;

/** The post bridge's reportEvent call: its work is the post plugin's (see PluginTask). */
public class ReportEventTask extends PluginTask<Serializable> {
    public ReportEventTask(ReportParams params, BridgeCallback<Serializable> callback) {
        super("reportEvent", params, callback);
    }
}
