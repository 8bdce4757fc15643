package com.facebook.react.bridge;

/**
 * Stand-in for React Native (not served; the JS engine is not rebuilt here): builds the disk-cache
 * key of a bundle's compiled snapshot or code cache for one JS executor, and keeps a page's saved
 * NSR data (its first-screen node tree) in a disk cache under the page URL.
 */
public final class MetaDiskCacheManager {
    public enum CacheType {
        CODE_CACHE,
        SNAPSHOT
    }

    private static final MetaDiskCacheManager INSTANCE = new MetaDiskCacheManager();

    private MetaDiskCacheManager() {
    }

    public static MetaDiskCacheManager getInstance() {
        return INSTANCE;
    }

    /** Drops the NSR data saved under the key. */
    public void removeCodeCache(com.facebook.react.modules.diskcache.MetaDiskCache cache, String key) {
        cache.remove(key);
    }

    /** Saves the first length bytes of the buffer as the NSR data of the key (result: what the saver asked for). */
    public void updateNsrInfo(com.facebook.react.modules.diskcache.MetaDiskCache cache, java.nio.ByteBuffer buffer, int length,
            int result, String key) {
        byte[] data = new byte[length];
        buffer.duplicate().get(data);
        cache.write(key, data);
    }

    /** The NSR data saved under the key, or null. */
    public java.nio.ByteBuffer getNsrCacheInfo(com.facebook.react.modules.diskcache.MetaDiskCache cache, String key) {
        byte[] data = cache.read(key);
        return data == null ? null : java.nio.ByteBuffer.wrap(data);
    }

    public static String genSnapshotCacheKey(String pathHash, String executorType, CacheType type, boolean snapshotFlag, boolean cacheFlag) {
        return pathHash + "_" + executorType + "_" + type.name().toLowerCase() + (snapshotFlag ? "_s" : "") + (cacheFlag ? "_c" : "");
    }
}
