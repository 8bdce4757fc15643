package com.kwai.framework.cache;

/**
 * The cache cleaner's contract under its other name: a cache cleanable measures its disk usage
 * and clears itself, and so is a CacheManager.CacheHandler.
 */
public final class CacheCleanManager {

    private CacheCleanManager() {
    }

    public interface CacheCleanable extends CacheManager.CacheHandler {
        long getDiskUsageBytes();

        long getDiskUsageBytes(boolean isCleanPlanA);

        boolean cleanCache(boolean isClearLowStorage, boolean isClearAll);

        @Override
        default long getTotalCacheSize() {
            return getDiskUsageBytes();
        }

        @Override
        default long getCacheSize(boolean isCleanPlanA) {
            return getDiskUsageBytes(isCleanPlanA);
        }

        @Override
        default boolean clean(boolean isClearLowStorage, boolean isClearAll) {
            return cleanCache(isClearLowStorage, isClearAll);
        }
    }
}
