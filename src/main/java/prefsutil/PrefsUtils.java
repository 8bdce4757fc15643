/*
 * Saves an editor's changes in memory at once and on disk later.
 */
package prefsutil;

import android.content.SharedPreferences;

/** Writes preference edits. */
public final class PrefsUtils {
    private PrefsUtils() {
    }

    public static void apply(SharedPreferences.Editor editor) {
        editor.apply();
    }
}
