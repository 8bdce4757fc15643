package app.cache.source;

/**
 * This class has static helpers only.
 */
public final class CacheKeyHelper {

  /**
   * Always returns null, whatever the entry.
   *
   * @param entry the cache entry
   * @return null
   */
  public static String buildCacheKey(CacheEntry entry) {
    // No key is derived from the entry, so callers get null for every entry.
    return null;
  }
}
