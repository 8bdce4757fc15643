package bridgemodel;

import com.google.gson.annotations.SerializedName;

/**
 * Param or result of a bridge call (see app/bridge5): the connected Wi-Fi network's name, access
 * point address and signal level in dBm.
 */
public class WifiInfoResult {
    @SerializedName("SSID")
    public String mSsid;
    @SerializedName("BSSID")
    public String mBssid;
    @SerializedName("signalStrength")
    public int mSignalStrength;
}
