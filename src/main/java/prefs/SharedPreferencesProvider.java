/*
 * Opens preferences files by name and mode, with no caching of its own.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's source of SharedPreferences files.
 */
public class SharedPreferencesProvider {
    public static SharedPreferences get(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }
}
