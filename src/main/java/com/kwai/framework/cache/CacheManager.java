package com.kwai.framework.cache;

import java.util.List;

/**
 * The storage cleaner's view of one feature's cached files, by clean plan.
 */
public final class CacheManager {

    private CacheManager() {
    }

    /** Measures, lists and clears one feature's cache for the storage cleaner. */
    public interface CacheHandler extends DiskClearRecorder.Biz {
        String name();

        List getFiles(boolean bAppForegrounded);

        void notifyCleanStart(boolean isCleanPlanA);

        void cleanFiles(boolean bAppForegrounded);

        List getCorePaths(boolean bAppForegrounded);

        long getTotalCacheSize();

        long getCleanableSizeBytes(boolean bAppForegrounded);

        boolean clean(boolean isClearLowStorage, boolean isClearAll);

        List getCleanablePaths(boolean bAppForegrounded);

        int getQosLevel(boolean bAppForegrounded);

        long getCacheSize(boolean isCleanPlanA);

        List getWhitePaths(boolean bAppForegrounded);
    }
}
