package krninit;

import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * What the app tells KRN about itself: its Gson, debug mode, version, launch time and
 * preferences, and the device and build facts (ids, locale, user agent, platform) that KRN sends
 * on.
 */
public interface KrnInitCommonParams {
    Gson getGson();

    boolean isDebugMode();

    String getAppVersion();

    long getLaunchElapsedRealtime();

    SharedPreferences getSharedPreferences(String name, int mode);

    String getUserAgent();

    String getGlobalId();

    String getDeviceId();

    int getVersionCode();

    String getLocale();

    String getOaid();

    String getProductName();

    String getPlatform();

    boolean isReleaseBuild();

    boolean isRuntimeEnabled();

    boolean isFeatureEnabled();

    /** Whether the user has granted the app the phone-state permission that device ids are read under. */
    boolean isPermissionGranted();
}
