package plugin.install;

/**
 * Stand-in for the dynamic-plugin host's installer (com.kwai.plugin.dva): plugins come from the
 * plugin server, which is not here, so no plugin is installed.
 */
public final class PluginInstallManager {

    public static final PluginInstallManager INSTANCE = new PluginInstallManager();

    private PluginInstallManager() {
    }

    public boolean isPluginInstalled(String pluginName) {
        return false;
    }
}
