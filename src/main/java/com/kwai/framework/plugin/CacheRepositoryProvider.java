/*
 * Builds a new CacheRepository from the module's plugin service, its static cacheTable and a
 * CacheManager, and hands it back through the no-argument Function0 invoke call. A patch hook
 * keyed "90" on PluginModule may supply the whole result first. Otherwise the CacheManager comes
 * from a second hook keyed "5", or from the module's lazy mCacheManagerDelegate when that hook
 * declines.
 */
package com.kwai.framework.plugin;

import cache.CacheManager;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import repository.CacheRepository;
import app.plugin.service.PluginServiceProvider;
import kotlin.jvm.internal.Intrinsics;
import storage.CacheTable;

public final class CacheRepositoryProvider implements kotlin.jvm.functions.Function0 {
    public static final CacheRepositoryProvider INSTANCE = new CacheRepositoryProvider();

    @Override
    public final Object invoke() {
        // reading the instance makes sure the module class is initialized
        PluginModule module = PluginModule.INSTANCE;
        Object proxy = PatchProxy.applyWithListener(null, PluginModule.class, "90");
        // Any result other than the PatchProxyResult.class marker replaces the method body and is
        // returned as the repository.
        if (proxy != PatchProxyResult.class) {
            return (CacheRepository) proxy;
        }
        PluginModule pluginModule = PluginModule.INSTANCE;
        PluginServiceProvider pluginService = pluginModule.getPluginService();
        CacheTable cacheTable = PluginModule.cacheTable;
        Object cacheManagerProxy = PatchProxy.apply(pluginModule, PluginModule.class, "5");
        CacheManager cacheManager;
        if (cacheManagerProxy != PatchProxyResult.class) {
            cacheManager = (CacheManager) cacheManagerProxy;
        } else {
            cacheManager = PluginModule.mCacheManagerDelegate.getValue();
        }
        // If neither the hook nor the delegate yields a CacheManager, Kotlin's null check fails
        // here, before the repository is built.
        Intrinsics.checkNotNullExpressionValue(cacheManager, "<get-mCacheManager>(...)");
        CacheRepository cacheRepository = new CacheRepository(pluginService, cacheTable, cacheManager);
        PatchProxy.onMethodExit(PluginModule.class, "90");
        return cacheRepository;
    }
}
