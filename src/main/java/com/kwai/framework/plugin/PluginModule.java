package com.kwai.framework.plugin;

import android.content.res.Resources;

import com.kwai.plugin.dva.Dva;
import com.kwai.plugin.dva.repository.model.PluginConfig;

import plugin.install.PluginInstallManager;

/** The app's view of the plugin host: which kind of module a plugin type stands for. */
public final class PluginModule {
    /** The plugin host's type of a module installed as a split feature of the app. */
    public static final int TYPE_FEATURE = 2;

    public static final PluginModule instance = new PluginModule();

    private PluginModule() {
    }

    public boolean isFeature(int pluginType) {
        return pluginType == TYPE_FEATURE;
    }

    /**
     * Merges the resources of the loaded plugins into a page's Resources. The plugin host here
     * (com.kwai.plugin.dva.Dva) loads no plugin, so there are none to merge.
     */
    public void applyResources(Resources resources, boolean force) {
    }

    /**
     * Installs ahead of use the offered plugins that are not installed yet: the plain plugins when
     * plugins is true, the feature splits when features is true.
     */
    public void warmUp(boolean plugins, boolean features) {
        PluginInstallManager manager = Dva.instance().getPluginInstallManager();
        for (PluginConfig config : manager.getPluginConfigs()) {
            boolean wanted = isFeature(config.type) ? features : plugins;
            if (wanted && !manager.isPluginInstalled(config.name)) {
                manager.startInstall(config.name);
            }
        }
    }

    /** Whether offered plugins are downloaded ahead of use; no setting of the host turns it off. */
    public boolean isPreDownloadEnabled() {
        return true;
    }
}
