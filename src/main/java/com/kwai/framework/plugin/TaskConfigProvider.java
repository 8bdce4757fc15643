/*
 * Builds a TaskStore from the module's plugin service and its static storeConfig on each invoke. A
 * patch hook keyed "83" on PluginModule can return the store instead.
 */
package com.kwai.framework.plugin;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import app.plugin.update.TaskStore;

public final class TaskConfigProvider implements kotlin.jvm.functions.Function0 {
    public static final TaskConfigProvider INSTANCE = new TaskConfigProvider();

    @Override
    public final Object invoke() {
        // reading the instance makes sure the module class is initialized
        PluginModule module = PluginModule.INSTANCE;
        Object proxy = PatchProxy.applyWithListener(null, PluginModule.class, "83");
        if (proxy != PatchProxyResult.class) {
            return (TaskStore) proxy;
        }
        // storeConfig is read from the static field at call time, so the store gets whatever value
        // the module holds at that moment.
        TaskStore taskStore = new TaskStore(PluginModule.INSTANCE.getPluginService(), PluginModule.storeConfig);
        PatchProxy.onMethodExit(PluginModule.class, "83");
        return taskStore;
    }
}
