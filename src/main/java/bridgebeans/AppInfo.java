package bridgebeans;

import com.google.gson.annotations.SerializedName;

/**
 * Param or result of a web bridge call (see jsbridge.DeviceBridge).
 */
public class AppInfo {
    @SerializedName("appName")
    public String mAppName;
    @SerializedName("appVersion")
    public String mAppVersion;
    @SerializedName("packageName")
    public String mPackageName;
}
