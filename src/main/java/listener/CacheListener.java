package listener;

/**
 * Hears about changes to a cache entry (app/cache/source/CacheEntry.setListener).
 */
public interface CacheListener {
}
