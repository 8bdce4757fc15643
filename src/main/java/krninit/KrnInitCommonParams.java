package krninit;

import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * What the app tells KRN about itself: its Gson, debug mode, version, launch time and
 * preferences.
 */
public interface KrnInitCommonParams {
    Gson getGson();

    boolean isDebugMode();

    String getAppVersion();

    long getLaunchElapsedRealtime();

    SharedPreferences getSharedPreferences(String name, int mode);
}
