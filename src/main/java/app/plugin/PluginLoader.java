package app.plugin;

import com.kwai.plugin.dva.Dva;

/**
 * Gives the classes of the debug-tools plugin (player, cache and recommendation overlays) through
 * its class loader, once the plugin host has loaded it; null until then.
 */
public final class PluginLoader {
    public static final PluginLoader instance = new PluginLoader();

    private static final String DEBUG_TOOLS_PLUGIN = "debug_tools";

    private PluginLoader() {
    }

    public ClassLoader getPluginClassLoader() {
        return Dva.instance().getPluginClassLoader(DEBUG_TOOLS_PLUGIN);
    }
}
