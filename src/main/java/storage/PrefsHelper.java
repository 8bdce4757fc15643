/*
 * Reads and writes single ints in the context's default preferences.
 */
package storage;

import android.content.Context;
import android.preference.PreferenceManager;

/** Small values kept in the app's default preferences. */
public final class PrefsHelper {

    private PrefsHelper() {
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        // apply() saves to disk in the background, but the value in memory, and so a following
        // getInt, changes at once.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
    }
}
