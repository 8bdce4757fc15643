package prefs;

import android.content.SharedPreferences;

import prefstore.JsonCacheStore;

/**
 * The app's default preferences file, read as strings (e.g. the stored "socialRelationConfig").
 */
public final class PrefsHolder {
    public static final PrefsHolder INSTANCE = new PrefsHolder();

    public static final SharedPreferences preferences = (SharedPreferences) JsonCacheStore.create();

    private PrefsHolder() {
    }

    public String getString(String key, String defaultValue) {
        return ((SharedPreferences) JsonCacheStore.create()).getString(key, defaultValue);
    }
}
