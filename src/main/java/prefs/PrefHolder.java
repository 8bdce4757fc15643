package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import env.AppEnvironment;

/** The IM plugin's preferences (which download URL type it was last loaded from). */
public final class PrefHolder {
    public static final SharedPreferences prefs =
            SharedPreferencesProvider.get(AppEnvironment.getAppContext(), "im_plugin", Context.MODE_PRIVATE);

    private PrefHolder() {
    }
}
