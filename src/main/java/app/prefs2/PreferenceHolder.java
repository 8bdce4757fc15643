/*
 * Holds one shared SharedPreferences object, created by JsonCacheStore.create() and cast.
 */
package app.prefs2;

import android.content.SharedPreferences;

import prefstore.JsonCacheStore;

public final class PreferenceHolder {
    public static final SharedPreferences preferences = (SharedPreferences) JsonCacheStore.create();
}
