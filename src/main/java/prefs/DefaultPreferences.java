/*
 * Holds one preferences instance, created when the class loads, for all callers to share.
 */
package prefs;

import android.content.SharedPreferences;

import prefstore.JsonCacheStore;

/** The app's default preferences file. */
public final class DefaultPreferences {

    /**
     * The cast is needed because create is declared to return Object.
     */
    public static final SharedPreferences preferences =
            (SharedPreferences) JsonCacheStore.create();

    private DefaultPreferences() {
    }
}
