package repository;

import app.plugin.service.PluginServiceProvider;
import cache.CacheManager;
import storage.CacheTable;

/** The plugin caches: the plugin service, the shared cache table and the cache manager. */
public final class CacheRepository {
    public final PluginServiceProvider pluginService;
    public final CacheTable cacheTable;
    public final CacheManager cacheManager;

    public CacheRepository(PluginServiceProvider pluginService, CacheTable cacheTable, CacheManager cacheManager) {
        this.pluginService = pluginService;
        this.cacheTable = cacheTable;
        this.cacheManager = cacheManager;
    }
}
