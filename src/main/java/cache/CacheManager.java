package cache;

/** The plugin module's cache manager, made once on first use (PluginModule.mCacheManagerDelegate). */
public final class CacheManager {
}
