package app.params;

import android.content.SharedPreferences;

import prefstore.JsonCacheStore;

/** Request parameters measured once and kept between runs (e.g. "sbh", the status bar height). */
public final class ParamPrefsHelper {

    public static final ParamPrefsHelper INSTANCE = new ParamPrefsHelper();

    private ParamPrefsHelper() {
    }

    public SharedPreferences getPreferences() {
        return JsonCacheStore.get("request_params", 0);
    }

    /** The preference key a parameter is kept under. */
    public String getKey(String paramsKey) {
        return "param_" + paramsKey;
    }
}
