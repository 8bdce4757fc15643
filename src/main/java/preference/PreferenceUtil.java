/*
 * Reads and writes boolean flags in the private file named by NAME. PreferenceOpener opens that
 * file again on every call.
 */
package preference;

import android.content.Context;
import android.content.SharedPreferences;

import ix0.AppEnvironment;

/** Flags of the application kept in its default preferences file. */
public final class PreferenceUtil {
    private static final String NAME = "preference_util";

    private PreferenceUtil() {
    }

    private static SharedPreferences preferences() {
        return PreferenceOpener.open(AppEnvironment.getAppContext(), NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        // Written with apply, so a read right after sees the new value, while the disk write
        // happens later.
        preferences().edit().putBoolean(key, value).apply();
    }
}
