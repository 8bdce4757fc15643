/*
 * Describes a device and app as plain string fields that Gson reads and writes under the JSON keys
 * given in each @SerializedName, such as mSysVersion under sysVersion.
 */
package app.report;

import com.google.gson.annotations.SerializedName;

public class DeviceInfo {
    @SerializedName("platform")
    public String mPlatform;
    @SerializedName("system")
    public String mSystem;
    @SerializedName("sysVersion")
    public String mSysVersion;
    @SerializedName("name")
    public String mName;
    @SerializedName("model")
    public String mModel;
    @SerializedName("appID")
    public String mAppID;
    /**
     * Even sizes, scale, memory, disk space and core count are strings, so Gson writes them as
     * quoted JSON strings, not numbers.
     */
    @SerializedName("screenWidthPoint")
    public String mScreenWidthPoint;
    @SerializedName("screenHeightPoint")
    public String mScreenHeightPoint;
    @SerializedName("screenScale")
    public String mScreenScale;
    @SerializedName("totalMemory")
    public String mTotalMemory;
    @SerializedName("totalDiskSpace")
    public String mTotalDiskSpace;
    @SerializedName("carrierName")
    public String mCarrierName;
    @SerializedName("cpuCoresCount")
    public String mCpuCoresCount;
}
