package com.kwai.framework.plugin;

import android.content.Context;
import android.content.res.Resources;

import app.plugin.download.ResourceManager;
import app.plugin.service.PluginServiceProvider;
import kotlin.Lazy;
import kotlin.LazyKt;

import com.kwai.plugin.dva.Dva;
import com.kwai.plugin.dva.repository.model.PluginConfig;

import plugin.install.PluginInstallManager;

/** The app's view of the plugin host: which kind of module a plugin type stands for. */
public final class PluginModule {
    /** The plugin host's type of a module installed as a split feature of the app. */
    public static final int TYPE_FEATURE = 2;

    public static final PluginModule instance = new PluginModule();

    /** The same module, under the name the plugin framework's files use. */
    public static final PluginModule INSTANCE = instance;

    /** The application context, set when the plugin framework's start-up module runs. */
    public static Context appContext;

    private final PluginConfigHolder configHolder = new PluginConfigHolder();

    private final Lazy<PluginServiceProvider> pluginService = LazyKt.lazy(() -> (PluginServiceProvider) DvaContextProvider.INSTANCE.invoke());

    private final Lazy<ResourceManager> resourceManager = LazyKt.lazy(() -> (ResourceManager) ResourceManagerProvider.INSTANCE.invoke());

    private PluginModule() {
    }

    /** The reporter of the host's results, made on first use. */
    public ResourceManager getResourceManager() {
        return resourceManager.getValue();
    }

    /** The plugin server's API, made on first use. */
    public PluginServiceProvider getPluginService() {
        return pluginService.getValue();
    }

    public PluginConfigHolder getConfigHolder() {
        return configHolder;
    }

    public QigsawCleaner getQigsawCleaner() {
        return new QigsawCleaner(appContext);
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

    /**
     * What the plugin host knows of the plugin: 0 nothing (the plugin server does not offer it),
     * 1 a feature split, 2 a plain plugin.
     */
    public int getState(String pluginName) {
        PluginConfig config = findConfig(pluginName);
        return config == null ? 0 : isFeature(config.type) ? 1 : 2;
    }

    /**
     * The version code of the offered plugin for a version name the plugin server dispatched, or
     * null when the plugin is not offered or the name is no number.
     */
    public Number getVersionCode(String pluginName, String version) {
        if (findConfig(pluginName) == null) {
            return null;
        }
        try {
            return Integer.valueOf(version);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private PluginConfig findConfig(String pluginName) {
        for (PluginConfig config : Dva.instance().getPluginInstallManager().getPluginConfigs()) {
            if (config != null && pluginName.equals(config.name)) {
                return config;
            }
        }
        return null;
    }

    /** Whether offered plugins are downloaded ahead of use; no setting of the host turns it off. */
    public boolean isPreDownloadEnabled() {
        return true;
    }
}
