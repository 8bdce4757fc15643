package com.facebook.react.bridge;

/**
 * Stand-in for React Native (not served; the JS engine is not rebuilt here): builds the disk-cache
 * key of a bundle's compiled snapshot or code cache for one JS executor.
 */
public final class MetaDiskCacheManager {
    public enum CacheType {
        CODE_CACHE,
        SNAPSHOT
    }

    private MetaDiskCacheManager() {
    }

    public static String genSnapshotCacheKey(String pathHash, String executorType, CacheType type, boolean snapshotFlag, boolean cacheFlag) {
        return pathHash + "_" + executorType + "_" + type.name().toLowerCase() + (snapshotFlag ? "_s" : "") + (cacheFlag ? "_c" : "");
    }
}
