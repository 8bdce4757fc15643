package app.report;

import gi.c_2;

/**
 * Every field is a String, including sizes, scale and core count, so numeric values are stored and
 * sent as text.
 */
public class DeviceInfo {
    @c_2("platform")
    public String mPlatform;
    @c_2("system")
    public String mSystem;
    @c_2("sysVersion")
    public String mSysVersion;
    @c_2("name")
    public String mName;
    @c_2("model")
    public String mModel;
    @c_2("appID")
    public String mAppID;
    @c_2("screenWidthPoint")
    public String mScreenWidthPoint;
    @c_2("screenHeightPoint")
    public String mScreenHeightPoint;
    @c_2("screenScale")
    public String mScreenScale;
    @c_2("totalMemory")
    public String mTotalMemory;
    @c_2("totalDiskSpace")
    public String mTotalDiskSpace;
    @c_2("carrierName")
    public String mCarrierName;
    @c_2("cpuCoresCount")
    public String mCpuCoresCount;
}
