package com.kwai.framework.plugin;

import com.kwai.plugin.dva.Dva;

/** Removes the installed plugins that the plugin server no longer offers. */
public final class PluginCleanUpTask implements Runnable {
    public static final PluginCleanUpTask INSTANCE = new PluginCleanUpTask();

    private PluginCleanUpTask() {
    }

    @Override
    public void run() {
        Dva.instance().getPluginInstallManager().removeUnoffered();
    }
}
