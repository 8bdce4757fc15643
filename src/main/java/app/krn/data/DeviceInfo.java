package app.krn.data;

import gi.c_2;

import java.io.Serializable;

/**
 * Device info.
 */
public final class DeviceInfo implements Serializable {

    /**
     * App name.
     */
    @c_2("appName")
    public String mAppName;

    /**
     * Product name.
     */
    @c_2("product_name")
    public String mProductName;

    /**
     * App version.
     */
    @c_2("appVersion")
    public String mAppVersion;

    /**
     * Manufacturer.
     */
    @c_2("manufacturer")
    public String mManufacturer;

    /**
     * Model.
     */
    @c_2("model")
    public String mModel;

    /**
     * System version.
     */
    @c_2("systemVersion")
    public String mSystemVersion;

    /**
     * UUID.
     */
    @c_2("uuid")
    public String mUUID;

    /**
     * Oaid.
     */
    @c_2("oaid")
    public String mOaid;
    /**
     * Global id.
     */
    @c_2("globalId")
    public String mGlobalId;

    /**
     * Locale.
     */
    @c_2("locale")
    public String mLocale;

    /**
     * Network Type.
     */
    @c_2("networkType")
    @Deprecated
    public String mNetworkType;

    /**
     * Imei.
     */
    @c_2("imei")
    public String mImei;

    /**
     * Mac.
     */
    @c_2("mac")
    public String mMac;

    /**
     * Android id.
     */
    @c_2("androidId")
    public String mAndroidId;

    /**
     * Filled by DeviceInfoProvider from ActivityUtils, and stays 0 until set, as do the other int
     * fields.
     */
    @c_2("screenWidth")
    public int mScreenWidth;

    @c_2("screenHeight")
    public int mScreenHeight;

    @c_2("statusBarHeight")
    public int mStatusBarHeight;

    /**
     * Taken from a fixed dimension resource rather than measured from the current window.
     */
    @c_2("titleBarHeight")
    public int mTitleBarHeight;

}
