package com.kwai.framework.plugin;

import android.content.res.Resources;

/**
 * Stand-in for the dynamic-plugin host's resource side: a loaded plugin's resources are merged
 * into a page's Resources. The plugin host here (com.kwai.plugin.dva.Dva) loads no plugin, so
 * there are no plugin resources to merge.
 */
public final class PluginModule {
    public static final PluginModule instance = new PluginModule();

    private PluginModule() {
    }

    public void applyResources(Resources resources, boolean force) {
    }
}
