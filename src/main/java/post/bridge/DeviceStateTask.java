/*
 * Answers the page through InfoTask.run with a map of three facts read from the app context at
 * that moment: battery percent, a charging flag and a landscape flag.
 */
package post.bridge;

import android.content.Context;
import android.content.res.Configuration;
import android.os.BatteryManager;

import java.io.Serializable;
import java.util.HashMap;

import bridgecore.BridgeCallback;
import env.AppEnvironment;

/** The device's state now: battery level, whether it charges, and whether it is held in landscape. */
public class DeviceStateTask extends InfoTask {
    public DeviceStateTask(BridgeCallback<Serializable> callback) {
        super(callback);
    }

    @Override
    protected HashMap<String, Object> info() {
        Context context = AppEnvironment.getAppContext();
        BatteryManager battery = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        HashMap<String, Object> info = new HashMap<>();
        // Without a BatteryManager the level is -1 and charging is false, so the map always holds
        // all three keys.
        info.put("battery", battery != null ? battery.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) : -1);
        info.put("charging", battery != null && battery.isCharging());
        // Any orientation other than landscape, including an undefined one, gives false.
        info.put("landscape", context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
        return info;
    }
}
