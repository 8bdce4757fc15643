package app.dex2oat;

import com.kwai.plugin.dva.Dva;

/**
 * Stand-in for the plugin host's dex2oat helper: whether a plugin's code has been compiled ahead
 * of time. Only a plugin that the host (Dva stand-in) has loaded has code here at all.
 */
public final class Dex2OatHelper {
    private Dex2OatHelper() {
    }

    public static boolean isOptimized(String pluginName) {
        return Dva.instance().isLoaded(pluginName);
    }
}
