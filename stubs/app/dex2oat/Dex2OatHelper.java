package app.dex2oat;

import com.kwai.plugin.dva.Dva;

/**
 * Stand-in for the plugin host's dex2oat helper: whether a plugin's code has been compiled ahead
 * of time. Only a plugin that the host (Dva stand-in) has loaded has code here at all.
 */
public final class Dex2OatHelper {
    private Dex2OatHelper() {
    }

    /**
     * Whether the plugin is a feature split that the host compiles ahead of time after its first
     * install: one the plugin server offers as a feature, while the dex2oat policy triggers.
     */
    public static boolean needsDex2Oat(String pluginName) {
        if (!oatpolicy.Dex2OatPolicy.INSTANCE.isTriggerDex2Oat()) {
            return false;
        }
        for (com.kwai.plugin.dva.repository.model.PluginConfig config : Dva.instance().getPluginInstallManager().getPluginConfigs()) {
            if (config != null && pluginName.equals(config.name)) {
                return config.type == 1;
            }
        }
        return false;
    }

    public static boolean isOptimized(String pluginName) {
        return Dva.instance().isLoaded(pluginName);
    }
}
