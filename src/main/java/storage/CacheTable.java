package storage;

/** The plugin module's shared cache table (PluginModule.cacheTable). */
public final class CacheTable {
}
