/*
 * Creates a ConfigSnapshot from the module's config holder, plugin directory and cache-repository
 * provider, and returns it through Function0 invoke. A patch hook keyed "99" on PluginModule can
 * return a replacement snapshot before any of these getters run.
 */
package com.kwai.framework.plugin;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import snapshot.ConfigSnapshot;

public final class ConfigSnapshotProvider implements kotlin.jvm.functions.Function0 {
    public static final ConfigSnapshotProvider INSTANCE = new ConfigSnapshotProvider();

    @Override
    public final Object invoke() {
        // reading the instance makes sure the module class is initialized
        PluginModule module = PluginModule.INSTANCE;
        Object proxy = PatchProxy.applyWithListener(null, PluginModule.class, "99");
        if (proxy != PatchProxyResult.class) {
            return (ConfigSnapshot) proxy;
        }
        PluginModule pluginModule = PluginModule.INSTANCE;
        // A fresh snapshot is built on every call, and nothing here caches it.
        ConfigSnapshot configSnapshot = new ConfigSnapshot(pluginModule.getConfigHolder(), pluginModule.getPluginDirectory(), pluginModule.getCacheRepositoryProvider());
        PatchProxy.onMethodExit(PluginModule.class, "99");
        return configSnapshot;
    }
}
