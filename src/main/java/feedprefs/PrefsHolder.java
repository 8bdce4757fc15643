package feedprefs;

import android.content.SharedPreferences;

import prefstore.JsonCacheStore;

/**
 * The preferences file that the feed settings from the start-up config are kept in (the app's
 * default file).
 */
public final class PrefsHolder {
    public static final SharedPreferences preferences = (SharedPreferences) JsonCacheStore.create();

    private PrefsHolder() {
    }
}
