/*
 * Registers a named plugin's native library directory in the shared PluginSoCache list, acting as
 * an install interceptor. It looks the plugin up through Dva and skips plugins that are missing,
 * have no info or have no soDir. It also skips directories under /data/app/. A patch hook keyed
 * "107" on PluginModule can take over the call.
 */
package com.kwai.framework.plugin;

import com.kwai.plugin.dva.Dva;
import com.kwai.plugin.dva.entity.Plugin;
import com.kwai.plugin.dva.repository.model.PluginInfo;
import com.kwai.robust.PatchProxy;
import kotlin.text.StringsKt;
import plugin.install.Interceptor2;
import nativelib.PluginSoCache;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

public final class SoDirLoader implements Interceptor2 {
    public static final SoDirLoader INSTANCE = new SoDirLoader();

    @Override
    public final void addSoDir(String pluginName) {
        // reading the instance makes sure the module class is initialized
        PluginModule module = PluginModule.INSTANCE;
        if (PatchProxy.applyVoidOneRefsWithListener(pluginName, null, PluginModule.class, "107")) {
            return;
        }
        Intrinsics.checkNotNullParameter(pluginName, "pluginName");
        Plugin plugin = Dva.instance().getPlugin(pluginName);
        if (plugin != null) {
            PluginInfo pluginInfo = plugin.getPluginInfo();
            // The info and its soDir must both be present; a null at either level leaves the cache
            // untouched.
            if ((pluginInfo != null ? pluginInfo.soDir : null) != null) {
                String soDir = plugin.getPluginInfo().soDir;
                Intrinsics.checkNotNullExpressionValue(soDir, "soDir");
                // directories inside the installed app are not registered
                if (!StringsKt.startsWith(soDir, "/data/app/", false)) {
                    String dirPath = plugin.getPluginInfo().soDir;
                    Map<String, List<String>> soCacheMap = PluginSoCache.soCacheMap;
                    // The add runs under the PluginSoCache class monitor, so other code that locks
                    // on that class sees soDirs change atomically.
                    synchronized (PluginSoCache.class) {
                        PluginSoCache.soDirs.add(dirPath);
                    }
                }
            }
        }
        PatchProxy.onMethodExit(PluginModule.class, "107");
    }
}
