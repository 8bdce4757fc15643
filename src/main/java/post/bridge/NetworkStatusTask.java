/*
 * Answers the page through InfoTask.run with a map of two values read when run is called: whether
 * the network is connected, and the network type reported by NetworkUtilsCached.
 */
package post.bridge;

import com.velbeno.utility.NetworkUtilsCached;

import java.io.Serializable;
import java.util.HashMap;

import app.network2.NetworkStatus;
import bridgecore.BridgeCallback;

/** Whether the device is online, and on which network type. */
public class NetworkStatusTask extends InfoTask {
    public NetworkStatusTask(BridgeCallback<Serializable> callback) {
        super(callback);
    }

    @Override
    protected HashMap<String, Object> info() {
        HashMap<String, Object> info = new HashMap<>();
        info.put("connected", NetworkStatus.isNetworkConnected());
        info.put("net", NetworkUtilsCached.getNetworkType());
        return info;
    }
}
