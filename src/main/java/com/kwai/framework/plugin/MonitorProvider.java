/*
 * Builds an IncrementManager from the module's cache-repository provider and plugin service on
 * each invoke, so the manager shares those module-level collaborators. A patch hook keyed "88" on
 * PluginModule may return the manager instead.
 */
package com.kwai.framework.plugin;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import increment.IncrementManager;

public final class MonitorProvider implements kotlin.jvm.functions.Function0 {
    public static final MonitorProvider INSTANCE = new MonitorProvider();

    @Override
    public final Object invoke() {
        // reading the instance makes sure the module class is initialized
        PluginModule module = PluginModule.INSTANCE;
        Object proxy = PatchProxy.applyWithListener(null, PluginModule.class, "88");
        if (proxy != PatchProxyResult.class) {
            return (IncrementManager) proxy;
        }
        PluginModule pluginModule = PluginModule.INSTANCE;
        IncrementManager incrementManager = new IncrementManager(pluginModule.getCacheRepositoryProvider(), pluginModule.getPluginService());
        PatchProxy.onMethodExit(PluginModule.class, "88");
        return incrementManager;
    }
}
