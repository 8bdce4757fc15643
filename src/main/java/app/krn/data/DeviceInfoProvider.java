/*
 * Builds a new DeviceInfo on every call. It combines KRN common params, the application context,
 * Build constants, system utility lookups and screen metrics. The static bundleVersionInfo is kept
 * alongside but is not touched while building.
 */
package app.krn.data;

import android.content.Context;

import app.rn.bridge.BundleManager;

import screen.DimenUtil;

import com.kuaishou.krn.KrnManager;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.utility.SystemUtil;

import krninit.KrnInitCommonParams;

import util.ActivityUtils;
import util.StringUtils;
import util.WebUrlUtils;
import com.kuaishou.llmerchant.R;

/**
 * Device info provider.
 */
public final class DeviceInfoProvider {

    /**
     * Shared public static slot for bundle versions; getDeviceInfo neither reads nor writes it.
     */
    public static BundleVersionInfo bundleVersionInfo;

    public static DeviceInfo getDeviceInfo() {
        // A patch proxy may supply the whole result; PatchProxyResult.class is the sentinel
        // meaning no patch applied, so the normal build continues.
        Object result = PatchProxy.apply(null, DeviceInfoProvider.class, "1");
        if (result != PatchProxyResult.class) {
            return (DeviceInfo) result;
        }
        DeviceInfo deviceInfo = new DeviceInfo();
        KrnInitCommonParams krnInitCommonParams = KrnManager.getInstance().getCommonParams();
        Context context = BundleManager.getAppContext();
        deviceInfo.mAppName = context.getPackageName();
        deviceInfo.mProductName = krnInitCommonParams.getProductName();
        deviceInfo.mAppVersion = krnInitCommonParams.getAppVersion();
        // Manufacturer embeds the model in parentheses, e.g. maker X with model Y gives "X(Y)";
        // mModel then holds the model alone.
        deviceInfo.mManufacturer = android.os.Build.MANUFACTURER + "(" + android.os.Build.MODEL + ")";
        deviceInfo.mModel = android.os.Build.MODEL;
        // Prefixes the OS release, e.g. release "13" becomes "ANDROID_13".
        deviceInfo.mSystemVersion =  "ANDROID_" + android.os.Build.VERSION.RELEASE;
        deviceInfo.mUUID = krnInitCommonParams.getDeviceId();
        // Oaid goes through nullToEmpty, unlike globalId and locale, which are copied as returned.
        deviceInfo.mOaid = StringUtils.nullToEmpty(krnInitCommonParams.getOaid());
        deviceInfo.mGlobalId = krnInitCommonParams.getGlobalId();
        deviceInfo.mLocale = krnInitCommonParams.getLocale();
        deviceInfo.mNetworkType = WebUrlUtils.getNetworkType(context);
        deviceInfo.mImei = StringUtils.toSafeString(SystemUtil.getImei(context));
        // The MAC lookup is passed the permission flag; IMEI and MAC results both go through
        // toSafeString.
        deviceInfo.mMac = StringUtils.toSafeString(SystemUtil.getMacAddress(context, krnInitCommonParams.isPermissionGranted()));
        // Android id is read only with permission granted; otherwise it is set to an empty string
        // rather than left null.
        if (krnInitCommonParams.isPermissionGranted()) {
            deviceInfo.mAndroidId = SystemUtil.getAndroidId(context, "");
        } else {
            deviceInfo.mAndroidId = "";
        }
        deviceInfo.mScreenWidth = ActivityUtils.getScreenWidth(context);
        deviceInfo.mScreenHeight = ActivityUtils.getScreenHeight(context);
        deviceInfo.mStatusBarHeight = ActivityUtils.getStatusBarHeight(context);
        deviceInfo.mTitleBarHeight = DimenUtil.getPixelSize(context.getResources(), R.dimen.krn_title_bar_height);
        return deviceInfo;
    }
}
