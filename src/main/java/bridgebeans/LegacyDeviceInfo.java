package bridgebeans;

import com.google.gson.annotations.SerializedName;

/**
 * Param or result of a web bridge call (see jsbridge.LegacyBridge).
 */
public class LegacyDeviceInfo {
    @SerializedName("appVersion")
    public String mAppVersion;
    @SerializedName("manufacturer")
    public String mManufacturer;
    @SerializedName("model")
    public String mModel;
    @SerializedName("systemVersion")
    public String mSystemVersion;
    @SerializedName("globalId")
    public String mGlobalId;
}
