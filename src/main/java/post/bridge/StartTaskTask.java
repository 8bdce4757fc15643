package post.bridge;

import bridgecore.BridgeCallback;
import bridgeapi.TaskParams;
import java.io.Serializable;

/** The post bridge's startTask call: its work is the post plugin's (see PluginTask). */
public class StartTaskTask extends PluginTask<Serializable> {
    public StartTaskTask(TaskParams params, BridgeCallback<Serializable> callback) {
        super("startTask", params, callback);
    }
}
