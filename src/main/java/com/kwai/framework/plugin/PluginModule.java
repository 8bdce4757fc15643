package com.kwai.framework.plugin;

import android.content.res.Resources;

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
}
