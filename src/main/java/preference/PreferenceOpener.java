package preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Opens a named preferences file of the application.
 */
public final class PreferenceOpener {

    private PreferenceOpener() {
    }

    public static SharedPreferences open(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }
}
