/*
 * Answers the page's device-facing bridge calls by reading Android services, through the
 * application context held in AppEnvironment or the Context passed in, and then returning a bean
 * or calling the BridgeCallback. Every location request, whatever its extra parameters, goes to
 * answerLocation, which checks the fine-or-coarse permission before it picks the newest cached
 * fix. download and downloadThirdPartyAPP enqueue with the system DownloadManager and reply with
 * its task id, which downloadProgress and installApk later look up, so a page must keep that id.
 * The shake listener is the only mutable field, and it is swapped under the object's lock.
 */
package jsbridge;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.kwai.feature.api.platform.bridge.beans.JsDownloadParams;

import java.util.HashMap;
import java.util.Map;

import app.util3.NavigationBarUtil;
import bridgebeans.AppInfo;
import bridgebeans.DeviceInfo;
import bridgebeans.E2Info;
import bridgebeans.LocationInfo;
import bridgebeans.NetworkType;
import bridgebeans.ScreenInfo;
import bridgebeans.SimInfo;
import bridgebeans.ThirdPartyAppParams;
import bridgecontext.BridgeContext;
import bridgecore.BridgeCallback;
import degraderesult.DegradeResult;
import env.AppEnvironment;
import netutil.SystemUtils;
import time.ServerClock;
import util.ActivityUtils;
import util.WebUrlUtils;

/**
 * The "system" namespace: app, device, network and SIM info, notification and location
 * permissions, location, keyboard, server time, downloads (through the system download manager)
 * and APK installs.
 */
public class DeviceBridgeImpl implements DeviceBridge {

    /** Error code for a location that can't be had: no permission, or no fix yet. */
    public static final int ERROR_LOCATION = -1;
    /** Error code for a call that needs a device service that this device lacks. */
    public static final int ERROR_UNSUPPORTED = 300;
    /** Global event sent to every open page when the registered shake detection fires. */
    public static final String SHAKE_EVENT = "shake";

    /**
     * Listener currently registered for shake detection, or null; only the synchronized
     * shakeDetection reads or writes it, so a second register replaces the listener instead of
     * adding another.
     */
    private SensorEventListener shakeListener;

    @Override
    public String getNamespace() {
        return SystemNamespace.name(this);
    }

    @Override
    public AppInfo getAppInfo(Context context) {
        AppInfo info = new AppInfo();
        info.mAppName = SystemUtils.getAppName(context);
        info.mAppVersion = SystemUtils.getVersionName(context);
        info.mPackageName = context.getPackageName();
        return info;
    }

    @Override
    public NetworkType getNetworkType(Context context) {
        NetworkType type = new NetworkType();
        type.mNet = WebUrlUtils.getNetworkType(context);
        return type;
    }

    @Override
    public SimInfo getSimOperatorInfo() {
        // getSystemService can return null; both operator fields then become empty strings instead
        // of throwing.
        TelephonyManager tm = (TelephonyManager) AppEnvironment.appContext.getSystemService(Context.TELEPHONY_SERVICE);
        SimInfo info = new SimInfo();
        info.mOperator = tm == null ? "" : tm.getSimOperator();
        info.mOperatorName = tm == null ? "" : tm.getSimOperatorName();
        return info;
    }

    @Override
    public DeviceInfo getDeviceInfo(Context context) {
        // Width and height are pixels from the passed Context's current display metrics, so they
        // follow that context's orientation.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        DeviceInfo info = new DeviceInfo();
        info.mManufacturer = AppEnvironment.MANUFACTURER;
        info.mModel = AppEnvironment.deviceName;
        info.mSystemVersion = AppEnvironment.RELEASE;
        info.mScreenWidth = metrics.widthPixels;
        info.mScreenHeight = metrics.heightPixels;
        info.mGlobalId = AppEnvironment.deviceId;
        return info;
    }

    @Override
    public int getNavigationBarHeight(Context context) {
        return NavigationBarUtil.getNavigationBarHeight(context);
    }

    @Override
    public boolean getPushPermission(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    @Override
    public boolean getUserLocationPermission(String biz) {
        // biz is ignored; the answer is the same fine-or-coarse check as
        // getSystemLocationPermission, run on the application context.
        return getSystemLocationPermission(AppEnvironment.appContext);
    }

    @Override
    public void getLocationCityInfo(String biz, BridgeCallback<LocationInfo> callback) {
        // biz is ignored, and the reply is the newest cached coordinate pair, not a city lookup.
        answerLocation(AppEnvironment.appContext, callback);
    }

    @Override
    public void collapseKeyboard(Activity activity) {
        ActivityUtils.hideKeyboard(activity);
    }

    @Override
    public void openSettingNotification(Activity activity, BridgeCallback<Object> callback) {
        // The callback succeeds as soon as the settings screen is started, not when the user comes
        // back, so it says nothing about whether notifications were turned on.
        activity.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName()));
        callback.onSuccess(null);
    }

    @Override
    public boolean getSystemLocationPermission(Context context) {
        // Either permission is enough: a coarse-only grant counts as permitted, so a location
        // returned later may be approximate.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * needDefCheck also asks the vendor's navigation settings.
     */
    @Override
    public boolean isBottomNavigationBarShown(Context context, boolean needDefCheck) {
        return needDefCheck ? NavigationBarUtil.hasNavBarForRom(context, true) : NavigationBarUtil.hasNavigationBar(context);
    }

    @Override
    public boolean getLocationPermission(String biz) {
        // biz is ignored here too; this answers the same as getUserLocationPermission.
        return getSystemLocationPermission(AppEnvironment.appContext);
    }

    @Override
    public void isPad(BridgeCallback<ScreenInfo> callback) {
        // isPad and deviceIsLandscape both answer with the same ScreenInfo, which carries both
        // flags.
        callback.onSuccess(screenInfo());
    }

    @Override
    public void deviceIsLandscape(BridgeCallback<ScreenInfo> callback) {
        callback.onSuccess(screenInfo());
    }

    private static ScreenInfo screenInfo() {
        Configuration config = AppEnvironment.appContext.getResources().getConfiguration();
        ScreenInfo info = new ScreenInfo();
        // 600dp smallest width is the tablet cut-off: 411dp gives false, and 600dp or 800dp gives
        // true. The answer doesn't change on rotation, because smallest width doesn't change with
        // orientation.
        info.mIsPad = config.smallestScreenWidthDp >= 600;
        info.mIsLandscape = config.orientation == Configuration.ORIENTATION_LANDSCAPE;
        return info;
    }

    /**
     * No location request is throttled in the app, so no biz is ever cooling down.
     */
    @Override
    public boolean isUserLocationInCoolDownTime(String biz) {
        return false;
    }

    @Override
    public long getServerTime() {
        return ServerClock.now();
    }

    /**
     * The e2 value comes from the security SDK's device service, which the app doesn't have.
     */
    @Override
    public void gete2(BridgeCallback<E2Info> callback) {
        // The call always fails with ERROR_UNSUPPORTED (300), so the page gets an explicit error
        // instead of waiting for a reply.
        callback.onError(ERROR_UNSUPPORTED, "gete2 not supported");
    }

    @Override
    public boolean getIsGPSOpen() {
        LocationManager manager = (LocationManager) AppEnvironment.appContext.getSystemService(Context.LOCATION_SERVICE);
        // False when the service is null or the GPS provider is off; other providers may still
        // give a location.
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * A biz alone names no KRN bundle, so nothing degrades (null, as KrnEngineMapping answers).
     */
    @Override
    public DegradeResult needDegrade(String biz) {
        return null;
    }

    @Override
    public void openPushPermission(Activity activity, BridgeCallback<Object> callback) {
        openSettingNotification(activity, callback);
    }

    @Override
    public void installedAppVersion(Activity activity, String identifier, BridgeCallback<Object> callback) {
        try {
            // Flags 0 read only basic package info; a package that isn't installed throws
            // NameNotFoundException, which is answered with ERROR_UNSUPPORTED and the identifier.
            PackageInfo info = activity.getPackageManager().getPackageInfo(identifier, 0);
            Map<String, Object> result = new HashMap<>();
            result.put("version", info.versionName);
            callback.onSuccess(result);
        } catch (PackageManager.NameNotFoundException e) {
            callback.onError(ERROR_UNSUPPORTED, identifier + " is not installed");
        }
    }

    /**
     * Opens the installer for the APK that download task taskId fetched.
     */
    @Override
    public void installApk(JsDownloadParams downloadParams) {
        // getUriForDownloadedFile returns null until the task has completed successfully, so an
        // unfinished, failed or unknown task id throws instead of opening the installer.
        Uri apk = downloads().getUriForDownloadedFile(downloadParams.mTaskId);
        if (apk == null) {
            throw new IllegalStateException("download " + downloadParams.mTaskId + " is not finished");
        }
        // The application context isn't an activity, so FLAG_ACTIVITY_NEW_TASK is required; the
        // read grant lets the installer open the content uri that the download manager handed out.
        AppEnvironment.appContext.startActivity(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(apk, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }

    @Override
    public void download(BridgeContext context, Activity activity, JsDownloadParams downloadParams, BridgeCallback<Object> callback) {
        // Only the url is used; the reply is a map holding the new taskId.
        callback.onSuccess(enqueue(downloadParams.mUrl));
    }

    /**
     * The task's status (DownloadManager's STATUS_*) and bytes so far of the total.
     */
    @Override
    public void downloadProgress(JsDownloadParams downloadParams, BridgeCallback<Object> callback) {
        // try-with-resources closes the cursor on every path, including the early return, and it
        // accepts a null cursor.
        try (Cursor cursor = downloads().query(new DownloadManager.Query().setFilterById(downloadParams.mTaskId))) {
            // An unknown or removed task id yields an empty cursor, which is answered with error
            // 404.
            if (cursor == null || !cursor.moveToFirst()) {
                callback.onError(404, "no download " + downloadParams.mTaskId);
                return;
            }
            Map<String, Object> result = new HashMap<>();
            // status is one of DownloadManager's STATUS_* values. For example, soFarBytes 500 of
            // totalBytes 2000 means 25%, and totalBytes reads -1 until a size is known.
            result.put("status", cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)));
            result.put("soFarBytes", cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)));
            result.put("totalBytes", cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)));
            callback.onSuccess(result);
        }
    }

    /**
     * An installed app is reported as such; else its APK is downloaded.
     */
    @Override
    public void downloadThirdPartyAPP(Activity activity, ThirdPartyAppParams params, BridgeCallback<Object> success) {
        // An app counts as installed only when it has a launcher intent, so a package without a
        // launcher activity gets downloaded. A null identifier skips the check.
        if (params.mIdentifier != null
                && activity.getPackageManager().getLaunchIntentForPackage(params.mIdentifier) != null) {
            Map<String, Object> result = new HashMap<>();
            result.put("installed", true);
            success.onSuccess(result);
            return;
        }
        // The reply has the same shape as download, a taskId map; the installed reply carries no
        // taskId.
        success.onSuccess(enqueue(params.mUrl));
    }

    private static Map<String, Object> enqueue(String url) {
        // Uri.parse doesn't validate; DownloadManager.Request throws IllegalArgumentException for
        // a scheme other than http or https, and that exception reaches the bridge caller.
        Uri uri = Uri.parse(url);
        // The notification stays after completion so the user can open the file from it. No
        // destination is set, so the download manager's default location is used.
        long taskId = downloads().enqueue(new DownloadManager.Request(uri)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED));
        Map<String, Object> result = new HashMap<>();
        result.put("taskId", taskId);
        return result;
    }

    private static DownloadManager downloads() {
        return (DownloadManager) AppEnvironment.appContext.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    @Override
    public void requestLocation(Context context, String biz, String title, String content, boolean useInterval,
                                String statKey, String alertScene, String updateLocationScene, boolean force,
                                BridgeCallback<LocationInfo> locationInfo) {
        answerLocation(context, locationInfo);
    }

    @Override
    public void requestLocationWithoutCustomDialog(Context context, String biz, String statKey, String alertScene,
                                                   String updateLocationScene, BridgeCallback<LocationInfo> locationInfo) {
        answerLocation(context, locationInfo);
    }

    /**
     * The newest fix of any provider; none without the permission or before a first fix.
     */
    private void answerLocation(Context context, BridgeCallback<LocationInfo> callback) {
        // The permission is checked before any provider is asked, so a page without permission
        // gets ERROR_LOCATION (-1) and never a stale fix.
        if (!getSystemLocationPermission(context)) {
            callback.onError(ERROR_LOCATION, "no location permission");
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        // getProviders(true) lists only enabled providers, and the latest getTime wins. For
        // example, a gps fix at 1000 ms and a network fix at 1500 ms give the network fix.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        // This method never requests a fresh fix, so the call stays an error until some enabled
        // provider has a location cached.
        if (newest == null) {
            callback.onError(ERROR_LOCATION, "no location");
            return;
        }
        LocationInfo info = new LocationInfo();
        info.mLatitude = newest.getLatitude();
        info.mLongitude = newest.getLongitude();
        callback.onSuccess(info);
    }

    /**
     * While registered, a shake of the device sends the global event "shake" to every open page.
     */
    @Override
    public synchronized void shakeDetection(BridgeContext bridgeContext, boolean register) {
        SensorManager sensors = (SensorManager) AppEnvironment.appContext.getSystemService(Context.SENSOR_SERVICE);
        // The old listener is removed on every call first, so register=false just unregisters and
        // register=true re-registers without leaving a stale listener.
        if (shakeListener != null) {
            sensors.unregisterListener(shakeListener);
            shakeListener = null;
        }
        if (!register) {
            return;
        }
        shakeListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                float x = event.values[0], y = event.values[1], z = event.values[2];
                // This is the acceleration magnitude in g, gravity included, so a device at rest
                // reads about 1.0. x=20, y=10, z=9.81 gives 24.4/9.81 ≈ 2.49, just below the
                // threshold, while 25 m/s² ≈ 2.55 fires. Each sample above 2.5 dispatches, so one
                // shake can send several events.
                if (Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH > 2.5) {
                    // The event is sent with supportOldWeb false and no callback, so pages receive
                    // it only through the global event function.
                    new EventBridgeImpl().dispatchGlobalEvent(SHAKE_EVENT, null, false, null);
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
        // Without an accelerometer, getDefaultSensor returns null and registerListener returns
        // false, so no shake event ever fires.
        sensors.registerListener(shakeListener, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_UI);
    }
}
