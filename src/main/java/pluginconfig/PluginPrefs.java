package pluginconfig;

import android.content.Context;
import android.content.SharedPreferences;

import env.AppEnvironment;

/**
 * What the plugin framework remembers between runs: the app version and system fingerprint it
 * last saw.
 */
public final class PluginPrefs {

    public static final SharedPreferences preferences =
            AppEnvironment.appContext.getSharedPreferences("plugin_prefs", Context.MODE_PRIVATE);

    private PluginPrefs() {
    }

    public static String getLastAppVersionName() {
        return preferences.getString("LastAppVersionName", "");
    }
}
