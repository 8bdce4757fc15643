package com.kwai.framework.cache;

import java.util.List;

import app.cache.report.StorageCleanUtils;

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

        default void notifyCleanStart(boolean isCleanPlanA) {
            StorageCleanUtils.notifyCleanStart(this, isCleanPlanA);
        }

        void cleanFiles(boolean bAppForegrounded);

        List getCorePaths(boolean bAppForegrounded);

        default long getTotalCacheSize() {
            return getCacheSize();
        }

        long getCleanableSizeBytes(boolean bAppForegrounded);

        /** By default a clean of either kind clears the whole cache. */
        default boolean clean(boolean isClearLowStorage, boolean isClearAll) {
            clearCache(isClearAll);
            return true;
        }

        List getCleanablePaths(boolean bAppForegrounded);

        int getQosLevel(boolean bAppForegrounded);

        default long getCacheSize(boolean isCleanPlanA) {
            return getCacheSize();
        }

        List getWhitePaths(boolean bAppForegrounded);

        /*
         * Handlers are written in two forms: one cleans through clean(...) and measures by plan
         * (getCacheSize(boolean)), the other through clearCache and getCacheSize(). Each form's
         * members default to the other's, so a handler overrides one member of each pair.
         */

        /** Clears the whole cache; by default a full clean. */
        default void clearCache(boolean force) {
            clean(false, true);
        }

        /** The cache's size; by default plan B's. */
        default long getCacheSize() {
            return getCacheSize(false);
        }

        default boolean shouldClean(boolean bAppForegrounded, boolean isClearAll) {
            return StorageCleanUtils.shouldClean(this, bAppForegrounded, isClearAll);
        }

        default long getSizeBytes(boolean bAppForegrounded) {
            return StorageCleanUtils.getSizeBytes(this, bAppForegrounded);
        }

        /** The pre-downloaded share: what a clean may take. */
        @Override
        default long getPreDownloadSizeBytes(boolean cleanAll) {
            return getCleanableSizeBytes(cleanAll);
        }

        @Override
        default long getRemainSizeBytes() {
            return getTotalCacheSize();
        }
    }
}
