package prefs;

import android.content.SharedPreferences;

/**
 * Saves a preference editor's changes, asynchronously (apply) or at once (commit).
 */
public final class EditorCommitter {

    private EditorCommitter() {
    }

    public static void apply(SharedPreferences.Editor editor) {
        editor.apply();
    }

    public static boolean commit(SharedPreferences.Editor editor) {
        return editor.commit();
    }
}
