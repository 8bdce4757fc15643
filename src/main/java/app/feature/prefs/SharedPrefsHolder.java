package app.feature.prefs;

import android.content.SharedPreferences;

import prefstore.JsonCacheStore;

/**
 * Holder for a shared preferences object.
 */
public final class SharedPrefsHolder {

    /**
     * Read once when the class is initialised. A failed cast surfaces as
     * ExceptionInInitializerError.
     */
    public static final SharedPreferences prefs = (SharedPreferences) JsonCacheStore.create();
}
