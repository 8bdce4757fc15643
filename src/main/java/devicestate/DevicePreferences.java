package devicestate;

import android.content.SharedPreferences;

import prefstore.JsonCacheStore;

/** Facts about the device remembered between runs (SoC, board, OS version, screen size, QA tag). */
public final class DevicePreferences {

    public static final SharedPreferences preferences = JsonCacheStore.get("device_preferences", 0);

    private DevicePreferences() {
    }
}
