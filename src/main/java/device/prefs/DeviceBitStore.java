/*
 * Reads three device and recommendation values from the SharedPreferences supplied by
 * JsonCacheStore. A missing key yields an empty string or 0.
 */
package device.prefs;

import android.content.SharedPreferences;

import storage.JsonCacheStore;

public final class DeviceBitStore {
    public static final SharedPreferences prefs =  JsonCacheStore.getPreferences();

    public static String getDeviceBit() {
        return prefs.getString("device_bit", "");
    }

    public static long getDeviceBitTime() {
        return prefs.getLong("device_bit_time", 0);
    }

    public static long getUserRecoBit() {
        return prefs.getLong("user_reco_bit", 0);
    }
}
