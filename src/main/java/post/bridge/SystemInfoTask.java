/*
 * Supplies InfoTask with a map of the device's build fields for the page.
 */
package post.bridge;

import android.os.Build;

import java.io.Serializable;
import java.util.HashMap;

import bridgecore.BridgeCallback;

/** The device's system: its maker, model and Android version. */
public class SystemInfoTask extends InfoTask {
    public SystemInfoTask(BridgeCallback<Serializable> callback) {
        super(callback);
    }

    @Override
    protected HashMap<String, Object> info() {
        HashMap<String, Object> info = new HashMap<>();
        info.put("manufacturer", Build.MANUFACTURER);
        info.put("model", Build.MODEL);
        info.put("osVersion", Build.VERSION.RELEASE);
        // sdkVersion is the numeric API level as an Integer, while osVersion is the release
        // string, such as "13".
        info.put("sdkVersion", Build.VERSION.SDK_INT);
        return info;
    }
}
