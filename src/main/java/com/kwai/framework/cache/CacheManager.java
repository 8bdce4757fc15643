package com.kwai.framework.cache;

import java.util.List;

/**
 * The app's storage cleaner; each business cache plugs into it as a CacheHandler.
 */
public class CacheManager {

    /** One business cache: what it holds, what may be cleaned, and how to clean it. */
    public interface CacheHandler extends DiskClearRecorder.Biz {
        List getFiles(boolean bAppForegrounded);

        void notifyCleanStart(boolean isCleanPlanA);

        void cleanFiles(boolean bAppForegrounded);

        List getCorePaths(boolean bAppForegrounded);

        long getTotalCacheSize();

        long getCleanableSizeBytes(boolean bAppForegrounded);

        /** Clears everything (isClearAll) or what low storage calls for; true when something was cleared. */
        boolean clean(boolean isClearLowStorage, boolean isClearAll);

        List getCleanablePaths(boolean bAppForegrounded);

        int getQosLevel(boolean bAppForegrounded);

        long getCacheSize(boolean isCleanPlanA);

        List getWhitePaths(boolean bAppForegrounded);
    }
}
