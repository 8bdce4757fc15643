/*
 * Static pass-through returning the SharedPreferences that SharedPreferencesProvider supplies for
 * a context, file name and mode.
 */
package app.util4;

import android.content.Context;
import android.content.SharedPreferences;

import prefs.SharedPreferencesProvider;

public class PreferencesHelper {
    public static SharedPreferences getSharedPreferences(Context context, String name, int mode) {
        return SharedPreferencesProvider.get(context, name, mode);
    }
}
