/*
 * Exposes one SharedPreferences object, made once when the class loads by casting the JSON cache
 * store's create result.
 */
package fragmenthost;

import android.content.SharedPreferences;

import prefstore.JsonCacheStore;

public final class QRCodePrefs {
    public static final SharedPreferences prefs;

    static {
        Object sharedPreferences = JsonCacheStore.create();
        prefs = (SharedPreferences) sharedPreferences;
    }
}
