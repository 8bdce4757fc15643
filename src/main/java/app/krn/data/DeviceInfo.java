/*
 * Serializable snapshot of app, device and screen data. Each field maps to a JSON key through Gson
 * SerializedName, and the key styles are mixed, such as product_name beside appName.
 * DeviceInfoProvider.getDeviceInfo fills every field on each call.
 */
package app.krn.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Device info.
 */
public final class DeviceInfo implements Serializable {

    /**
     * App name.
     */
    @SerializedName("appName")
    public String mAppName;

    /**
     * Product name.
     */
    @SerializedName("product_name")
    public String mProductName;

    /**
     * App version.
     */
    @SerializedName("appVersion")
    public String mAppVersion;

    /**
     * Manufacturer.
     */
    @SerializedName("manufacturer")
    public String mManufacturer;

    /**
     * Model.
     */
    @SerializedName("model")
    public String mModel;

    /**
     * System version.
     */
    @SerializedName("systemVersion")
    public String mSystemVersion;

    /**
     * UUID.
     */
    @SerializedName("uuid")
    public String mUUID;

    /**
     * Oaid.
     */
    @SerializedName("oaid")
    public String mOaid;
    /**
     * Global id.
     */
    @SerializedName("globalId")
    public String mGlobalId;

    /**
     * Locale.
     */
    @SerializedName("locale")
    public String mLocale;

    /**
     * Network Type.
     */
    @SerializedName("networkType")
    @Deprecated
    public String mNetworkType;

    /**
     * Imei.
     */
    @SerializedName("imei")
    public String mImei;

    /**
     * Mac.
     */
    @SerializedName("mac")
    public String mMac;

    /**
     * Android id.
     */
    @SerializedName("androidId")
    public String mAndroidId;

    /**
     * Screen width as reported by ActivityUtils.getScreenWidth, in that helper's units.
     */
    @SerializedName("screenWidth")
    public int mScreenWidth;

    /**
     * Screen height as reported by ActivityUtils.getScreenHeight.
     */
    @SerializedName("screenHeight")
    public int mScreenHeight;

    /**
     * Status bar height taken from ActivityUtils.getStatusBarHeight for the app context.
     */
    @SerializedName("statusBarHeight")
    public int mStatusBarHeight;

    /**
     * Title bar height in pixels, read from the krn_title_bar_height dimension resource rather
     * than measured.
     */
    @SerializedName("titleBarHeight")
    public int mTitleBarHeight;

}
