package plugin.install;

import com.kwai.plugin.dva.Dva;
import com.kwai.plugin.dva.repository.model.PluginConfig;

/**
 * Stand-in for the plugin host's (Dva) config lookup: a plugin's config among those the host
 * knows, and the URL a download of it uses (the first one offered).
 */
public final class PluginConfigHelper {
    public static final PluginConfigHelper INSTANCE = new PluginConfigHelper();

    private PluginConfigHelper() {
    }

    public PluginConfig getConfig(String pluginName) {
        for (PluginConfig config : Dva.instance().getPluginInstallManager().getPluginConfigs()) {
            if (pluginName.equals(config.name)) {
                return config;
            }
        }
        return null;
    }

    public String selectUrl(String pluginName, String[] urls) {
        return urls != null && urls.length > 0 ? urls[0] : "";
    }
}
