package prefs;

import android.content.SharedPreferences;

import env.AppEnvironment;

/**
 * Preferences of one storage area and key: the file name joins them.
 */
public final class PrefsProvider {
    private PrefsProvider() {
    }

    public static SharedPreferences getPrefs(String storageName, String key, int mode) {
        return AppEnvironment.getContext().getSharedPreferences(storageName + "_" + key, mode);
    }
}
