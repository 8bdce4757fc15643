package switchcore;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Opens the preferences files that the switch caches and reporters keep their records in.
 */
public interface PreferencesProvider {
    SharedPreferences getPreferences(Context context, String name, int mode);
}
