/*
 * Builds the JSON record for one Wi-Fi network: generateWifiInfo fills its four fields in one
 * call, and Gson writes them under the annotated keys.
 */
package wifi;

import com.google.gson.annotations.SerializedName;

/**
 * One Wi-Fi network as the home bridge reports it to a page.
 */
public class WifiInfoModel {
    /**
     * A page reads the annotated JSON key, not the m-prefixed field name.
     */
    @SerializedName("ssid")
    public String mSsid;
    @SerializedName("bssid")
    public String mBssid;
    @SerializedName("level")
    public int mLevel;
    @SerializedName("current")
    public boolean mCurrent;

    public static WifiInfoModel generateWifiInfo(String ssid, String bssid, int level, boolean current) {
        WifiInfoModel model = new WifiInfoModel();
        model.mSsid = ssid;
        model.mBssid = bssid;
        model.mLevel = level;
        model.mCurrent = current;
        return model;
    }
}
