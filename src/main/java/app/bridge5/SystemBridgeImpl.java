package app.bridge5;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.kuaishou.llmerchant.R;
import com.kwai.framework.ui.popupmanager.dialog.PermissionDialogHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.velbeno.gifshow.util.PermissionHelper;
import com.velbeno.utility.AbiUtil;

import java.util.Locale;

import app.toast.ToastFactory;
import app.util3.VibrationUtil;
import bridge.BridgeCallback;
import bridgemodel.WifiInfoResult;
import env.AppEnvironment;
import util.WebUrlUtils;
import util.WifiUtils;

/**
 * The "system" namespace's Wi-Fi, ABI, permission, fold screen, network, brightness and vibration
 * calls (the rest of the namespace is jsbridge.DeviceBridgeImpl).
 */
public class SystemBridgeImpl implements SystemBridge {

    /** Error code for a call that needs what the device lacks: no Wi-Fi connection, no page. */
    public static final int ERROR_UNAVAILABLE = 300;
    /** Error code for a permission the user did not grant. */
    public static final int ERROR_DENIED = 401;

    private static final long SHORT_VIBRATION_MS = 15;
    private static final long LONG_VIBRATION_MS = 400;

    @Override
    public String getNamespace() {
        return SystemHelper.getNamespace(this);
    }

    @Override
    public void getWifiInfo(BridgeCallback<WifiInfoResult> callback) {
        if (!WebUrlUtils.isWifiConnected(AppEnvironment.appContext)) {
            callback.onError(ERROR_UNAVAILABLE, "wifi is not connected");
            return;
        }
        WifiUtils.WifiEntry entry = WifiUtils.getCurrentWifi(AppEnvironment.appContext);
        WifiInfoResult result = new WifiInfoResult();
        result.mSsid = entry.mSsid;
        result.mBssid = entry.mBssid;
        result.mSignalStrength = entry.mLevel;
        callback.onSuccess(result);
    }

    @Override
    public String getAbiInfo() {
        String[] abis = AbiUtil.getSupportedAbis();
        return abis.length > 0 ? abis[0] : "";
    }

    /**
     * Asks for the permission of type; a denied one is an error, with a hint to turn it on in the
     * settings when the system will no longer ask and the page wants it.
     */
    @Override
    public void requestPermission(Context context, String type, boolean showNeverAskHint, BridgeCallback<Object> callback) {
        if (!(context instanceof FragmentActivity) || TextUtils.isEmpty(type)) {
            callback.onError(ERROR_UNAVAILABLE, "no page or no permission type");
            return;
        }
        FragmentActivity activity = (FragmentActivity) context;
        String permission = permissionOf(type);
        PermissionDialogHelper.requestWithDialog(new RxPermissions(activity), activity, permission, 0, 0)
                .subscribe(event -> {
                    if (event.granted) {
                        callback.onSuccess(null);
                        return;
                    }
                    if (showNeverAskHint && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                        ToastFactory.showAlert(R.string.bridge_permission_never_ask_hint);
                    }
                    callback.onError(ERROR_DENIED, permission + " is denied");
                }, e -> callback.onError(ERROR_DENIED, String.valueOf(e)));
    }

    /** Succeeds when the permission of type is held, else fails. */
    @Override
    public void hasPermission(Context context, String type) {
        if (TextUtils.isEmpty(type) || !PermissionHelper.hasPermission(context, permissionOf(type))) {
            throw new SecurityException("no permission " + type);
        }
    }

    /** "album" is storage, as the home bridge asks it; else a permission's full or short name (camera). */
    private static String permissionOf(String type) {
        if ("album".equals(type)) {
            return "android.permission.WRITE_EXTERNAL_STORAGE";
        }
        return type.contains(".") ? type : "android.permission." + type.toUpperCase(Locale.US);
    }

    /** A foldable device that shows its large (tablet-wide) screen. */
    @Override
    public boolean isUnFold() {
        return isFoldScreen()
                && AppEnvironment.appContext.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    @Override
    public boolean isFoldScreen() {
        return AppEnvironment.appContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_HINGE_ANGLE);
    }

    @Override
    public boolean isSupportArm64() {
        return AbiUtil.isArm64();
    }

    @Override
    public boolean isNetworkConnected(Context context) {
        return WebUrlUtils.isNetworkConnected(context);
    }

    /** The page's own brightness (0 to 1), else the system's. */
    @Override
    public float getScreenBrightness(Activity c) {
        float value = c.getWindow().getAttributes().screenBrightness;
        if (value >= 0) {
            return value;
        }
        return Settings.System.getInt(c.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255) / 255f;
    }

    @Override
    public void setScreenBrightness(Activity c, double value) {
        WindowManager.LayoutParams attributes = c.getWindow().getAttributes();
        attributes.screenBrightness = (float) value;
        c.getWindow().setAttributes(attributes);
    }

    /** One short pulse, whatever the type (the device's vibrator has one strength here). */
    @Override
    public void vibrateShort(Context context, String type) {
        vibrate(context, SHORT_VIBRATION_MS);
    }

    @Override
    public void vibrateLong(Context context) {
        vibrate(context, LONG_VIBRATION_MS);
    }

    private static void vibrate(Context context, long ms) {
        if (context instanceof Activity) {
            VibrationUtil.vibrate((Activity) context, new long[]{0, ms}, -1);
        }
    }
}
