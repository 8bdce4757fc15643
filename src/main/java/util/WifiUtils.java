package util;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the Wi-Fi networks that the last scan found and the one the device is connected to.
 */
public final class WifiUtils {

    /** One network: its name, access point address and signal level in dBm. */
    public static class WifiEntry {
        public String mSsid;
        public String mBssid;
        public int mLevel;
    }

    private WifiUtils() {
    }

    public static List<WifiEntry> getScanResults(Context context) {
        List<WifiEntry> entries = new ArrayList<>();
        for (ScanResult result : manager(context).getScanResults()) {
            WifiEntry entry = new WifiEntry();
            entry.mSsid = result.SSID;
            entry.mBssid = result.BSSID;
            entry.mLevel = result.level;
            entries.add(entry);
        }
        return entries;
    }

    public static WifiEntry getCurrentWifi(Context context) {
        WifiInfo info = manager(context).getConnectionInfo();
        WifiEntry entry = new WifiEntry();
        // The system quotes the name of a network whose name is valid UTF-8.
        String ssid = info.getSSID();
        entry.mSsid = ssid != null && ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")
                ? ssid.substring(1, ssid.length() - 1) : ssid;
        entry.mBssid = info.getBSSID();
        entry.mLevel = info.getRssi();
        return entry;
    }

    private static WifiManager manager(Context context) {
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }
}
