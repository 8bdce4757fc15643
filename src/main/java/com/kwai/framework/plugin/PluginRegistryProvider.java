/*
 * Returns the plugin configuration held by the module's config holder, or whatever a patch hook
 * keyed "110" on PluginModule supplies instead.
 */
package com.kwai.framework.plugin;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import model.PluginConfig2;

public final class PluginRegistryProvider implements kotlin.jvm.functions.Function0 {
    public static final PluginRegistryProvider INSTANCE = new PluginRegistryProvider();

    @Override
    public final Object invoke() {
        // reading the instance makes sure the module class is initialized
        PluginModule module = PluginModule.INSTANCE;
        Object proxy = PatchProxy.applyWithListener(null, PluginModule.class, "110");
        if (proxy != PatchProxyResult.class) {
            return (PluginConfig2) proxy;
        }
        // The config is fetched from the holder on each invoke and is not kept in this class.
        PluginConfig2 pluginConfig = PluginModule.INSTANCE.getConfigHolder().getPluginConfig();
        PatchProxy.onMethodExit(PluginModule.class, "110");
        return pluginConfig;
    }
}
