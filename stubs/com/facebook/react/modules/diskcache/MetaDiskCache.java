package com.facebook.react.modules.diskcache;

/**
 * Stand-in for React Native (not served; the JS engine is not rebuilt here): the disk cache of bundle metadata; m is the number
 * of page cycles after which preloaded pages are dropped.
 */
public final class MetaDiskCache {
    public static int m;

    /** The load track that the cache's events are recorded against. */
    public Object h;

    private static final java.util.Map<String, MetaDiskCache> CACHES = new java.util.concurrent.ConcurrentHashMap<>();

    private final java.io.File dir;
    private final long maxSize;

    private MetaDiskCache(java.io.File dir, long maxSize) {
        this.dir = dir;
        this.maxSize = maxSize;
    }

    /** The cache kept in the directory at path (one per path); entries are files named by key. */
    public static MetaDiskCache b(Object tracker, String path, Object loadingStateTrack, long maxCacheSize) {
        return CACHES.computeIfAbsent(path, p -> new MetaDiskCache(new java.io.File(p), maxCacheSize));
    }

    /** Drops the entry of the key, if any. */
    public boolean h(Object key) {
        return new java.io.File(dir, String.valueOf(key)).delete();
    }
}
