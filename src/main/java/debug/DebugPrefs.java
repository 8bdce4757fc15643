/*
 * Reads developer switches from a private preferences file. With no app context yet, prefs() gives
 * null and getBoolean returns the caller's default instead of failing.
 */
package debug;

import android.content.Context;
import android.content.SharedPreferences;

import env.AppEnvironment;

/** The developer's debug switches, kept in the "debug_prefs" preferences; unset reads the default. */
public final class DebugPrefs {
    static final String NAME = "debug_prefs";

    private DebugPrefs() {
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        SharedPreferences prefs = prefs();
        return prefs == null ? defaultValue : prefs.getBoolean(key, defaultValue);
    }

    /**
     * Package-private so other debug helpers can share the file; callers must handle null.
     */
    static SharedPreferences prefs() {
        Context context = AppEnvironment.getAppContext();
        return context == null ? null : context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}
