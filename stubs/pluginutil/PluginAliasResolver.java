package pluginutil;

import android.content.Context;

/**
 * Stand-in for the plugin host's (Dva) alias lookup: the name a plugin is installed under. The
 * plugin host stand-in knows no aliases, so a plugin goes under its own name.
 */
public final class PluginAliasResolver {
    private PluginAliasResolver() {
    }

    public static String resolve(Context context, String pluginName) {
        return pluginName;
    }
}
