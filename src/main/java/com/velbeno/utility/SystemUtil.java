package com.velbeno.utility;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

/**
 * Process and build facts that library glue asks for.
 */
public final class SystemUtil {

    public static final String TAG = "SystemUtil";

    /** Device and system version, e.g. "Google Pixel Android 15". */
    public static String systemInfo = Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;

    private SystemUtil() {
    }

    /** The name of this process (e.g. "com.kuaishou.llmerchant:push"). */
    public static String getProcessName(Context context) {
        return app.zip.ProcessNameUtils.getProcessName(context);
    }

    /** The board platform the system reports (e.g. "msm8998"), else the board's name. */
    public static String getBoardPlatform() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !Build.UNKNOWN.equals(Build.SOC_MODEL) ? Build.SOC_MODEL : Build.BOARD;
    }

    /** Free bytes on the data partition. */
    public static long getAvailableDiskSize() {
        return new android.os.StatFs(android.os.Environment.getDataDirectory().getPath()).getAvailableBytes();
    }

    /** Whether the package is installed; false for an empty name. */
    public static boolean isAppInstalled(Context context, String packageName) {
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isSdkAtLeast(int sdk) {
        return Build.VERSION.SDK_INT >= sdk;
    }

    /** Verbose library logs are redirected only when the platform log is set to show them. */
    public static boolean isLogEnabled() {
        return Log.isLoggable("KwaiSharedPreferences", Log.DEBUG);
    }

    /** True in the app's main process, whose name is the package name. */
    public static boolean isInMainProcess(Context context) {
        return context.getPackageName().equals(Application.getProcessName());
    }

    /** True in a debuggable build of the app. */
    /** Ends the app's own process. */
    public static void killProcess() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static boolean isDebug() {
        return env.AppEnvironment.isDebug();
    }

    /** The same check, under the name the KRN and cache code call. */
    public static boolean isDebugBuild() {
        return isDebug();
    }

    /** The same check, under the name the monitor logger calls. */
    public static boolean isDebugMode() {
        return isDebug();
    }

    /** The same check, in the form that takes the application context. */
    public static boolean isDebugMode(android.content.Context context) {
        return isDebugMode();
    }

    /** The same check, under the name the stage-trace pool calls. */
    public static boolean isInDebugMode() {
        return isDebug();
    }

    /** The app must have started (its context set) before a screen asks for permissions. */
    public static void checkAppState(Context context) {
        if (context == null) {
            throw new IllegalStateException("app not started");
        }
    }

    /** A release build: one that is not debuggable. */
    public static boolean isReleaseBuild() {
        return !isDebug();
    }

    /** An alpha (internal test) build: only a test build is one. */
    public static boolean isAlphaBuild() {
        return env.AppEnvironment.isTestBuild();
    }

    /** A beta (grey release) build: this app ships none. */
    public static boolean isBetaBuild() {
        return false;
    }

    /** Whether this is a performance auto-test build: never here. */
    public static boolean isPerfAutoTestBuild() {
        return false;
    }

    /** The IMEI, or null when it may not be read (API 29+, or READ_PHONE_STATE not granted). */
    public static String getImei(Context context) {
        return app.device.util.PhoneIdentifiers.getImei(
                (android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
    }

    /** The Wi-Fi MAC address; "" without permission or when none can be read. */
    public static String getMacAddress(Context context, boolean permissionGranted) {
        if (!permissionGranted) {
            return "";
        }
        try {
            android.net.wifi.WifiManager wifi = (android.net.wifi.WifiManager)
                    context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            android.net.wifi.WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
            return info == null ? "" : info.getMacAddress();
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** Settings.Secure.ANDROID_ID, or defaultValue when it is empty. */
    public static String getAndroidId(Context context, String defaultValue) {
        String id = android.provider.Settings.Secure.getString(context.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
        return id == null || id.isEmpty() ? defaultValue : id;
    }
}
