/*
 * Creates a ResourceManager from the module's plugin service and config holder on each invoke,
 * unless a patch hook keyed "85" on PluginModule supplies one.
 */
package com.kwai.framework.plugin;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import app.plugin.download.ResourceManager;

public final class ResourceManagerProvider implements kotlin.jvm.functions.Function0 {
    public static final ResourceManagerProvider INSTANCE = new ResourceManagerProvider();

    @Override
    public final Object invoke() {
        // reading the instance makes sure the module class is initialized
        PluginModule module = PluginModule.INSTANCE;
        Object proxy = PatchProxy.applyWithListener(null, PluginModule.class, "85");
        if (proxy != PatchProxyResult.class) {
            return (ResourceManager) proxy;
        }
        PluginModule pluginModule = PluginModule.INSTANCE;
        // Each call builds a new manager, so any sharing depends on the caller keeping the result.
        ResourceManager resourceManager = new ResourceManager(pluginModule.getPluginService(), pluginModule.getConfigHolder());
        PatchProxy.onMethodExit(PluginModule.class, "85");
        return resourceManager;
    }
}
