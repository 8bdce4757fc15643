package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.kwai.framework.plugin.PluginModule;

/** Preferences of the plugin init about the user: the app version its configs were last set with. */
public final class NewUserPrefs {
    public static final SharedPreferences prefs =
            PluginModule.appContext.getSharedPreferences("dva_new_user", Context.MODE_PRIVATE);

    private NewUserPrefs() {
    }

    /** The app version the plugin configs were last set with, or null on a first start. */
    public static String getVersion() {
        return prefs.getString("LastConfigAppVersion", null);
    }
}
