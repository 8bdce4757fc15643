/*
 * Carries a device's manufacturer, model, system version, screen size and global id through a web
 * bridge call; Gson maps each field to its named JSON key.
 */
package bridgebeans;

import com.google.gson.annotations.SerializedName;

/**
 * Param or result of a web bridge call (see jsbridge.DeviceBridge).
 */
public class DeviceInfo {
    @SerializedName("manufacturer")
    public String mManufacturer;
    @SerializedName("model")
    public String mModel;
    @SerializedName("systemVersion")
    public String mSystemVersion;
    @SerializedName("screenWidth")
    public int mScreenWidth;
    @SerializedName("screenHeight")
    public int mScreenHeight;
    @SerializedName("globalId")
    public String mGlobalId;
}
