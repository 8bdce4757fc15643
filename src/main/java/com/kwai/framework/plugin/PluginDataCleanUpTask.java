package com.kwai.framework.plugin;

import com.kwai.plugin.dva.Dva;

/** Drops the install records of plugins that are no longer installed. */
public final class PluginDataCleanUpTask implements Runnable {
    public static final PluginDataCleanUpTask INSTANCE = new PluginDataCleanUpTask();

    private PluginDataCleanUpTask() {
    }

    @Override
    public void run() {
        Dva.instance().getPluginInstallManager().forgetUninstalledTasks();
    }
}
