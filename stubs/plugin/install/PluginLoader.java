package plugin.install;

import android.content.Context;
import com.kwai.plugin.dva.Dva;

/**
 * Stand-in for the plugin host's (Dva) loader: loads an installed plugin from one of its download
 * URL types. Only a plugin that the host reports loaded counts as loaded here.
 */
public final class PluginLoader {
    public static final PluginLoader INSTANCE = new PluginLoader();

    private PluginLoader() {
    }

    public boolean loadPlugin(Context context, String pluginName, int urlType) {
        return Dva.instance().isLoaded(pluginName);
    }
}
