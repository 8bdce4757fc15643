/*
 * Holds the JsonCacheStore preferences, fetched once when the class loads.
 */
package app.eve;

import android.content.SharedPreferences;

import storage.JsonCacheStore;

public final class EvePrefs {
    public static final SharedPreferences prefs = JsonCacheStore.getPreferences();
}
