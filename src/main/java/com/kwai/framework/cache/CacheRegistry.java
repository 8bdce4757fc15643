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
     * clearCache have their usual answers in cachedefaults.CacheHandlerDefaults.
     */
    public interface CacheHandler {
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
    }
}
