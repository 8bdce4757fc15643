package com.kwai.framework.cache;

import java.util.List;

/**
 * The storage cleaner's view of one feature's cached files.
 */
public final class CacheRegistry {

    private CacheRegistry() {
    }

    /**
     * Measures and clears one feature's cache; the members other than name, getCacheSize and
     * clearCache have their usual answers in cachedefaults.CacheHandlerDefaults. It is
     * CacheManager.CacheHandler under other member names, in the same order, so the storage
     * cleaner takes it as one.
     */
    public interface CacheHandler extends CacheManager.CacheHandler {
        String name();

        long getCacheSize();

        void clearCache(boolean force);

        List getCacheFiles(boolean force);

        void trimCache(boolean force);

        List getCacheDirs(boolean force);

        long getCleanableSize(boolean force);

        boolean shouldClean(boolean force, boolean strict);

        List getCleanableFiles(boolean force);

        int getCacheFileCount(boolean force);

        long getReservedSize(boolean force);

        List getReservedFiles(boolean force);

        @Override
        default List getFiles(boolean force) { return getCacheFiles(force); }

        @Override
        default void cleanFiles(boolean force) { trimCache(force); }

        @Override
        default List getCorePaths(boolean force) { return getCacheDirs(force); }

        @Override
        default long getCleanableSizeBytes(boolean force) { return getCleanableSize(force); }

        @Override
        default List getCleanablePaths(boolean force) { return getCleanableFiles(force); }

        @Override
        default int getQosLevel(boolean force) { return getCacheFileCount(force); }

        @Override
        default long getSizeBytes(boolean force) { return getReservedSize(force); }

        @Override
        default List getWhitePaths(boolean force) { return getReservedFiles(force); }
    }
}
