package app.cache.config;

import org.jetbrains.annotations.NotNull;

import so3.l0_2;

import kotlin.collections.CollectionsKt;

public final class CachePathStatisticsKt {
    /**
     * Copies stats with only path and currentCacheSize replaced. pathConfig is the same object as
     * in stats, so a change to it affects both; keyDataArray goes through CollectionsKt.toMutableList.
     */
    @NotNull
    public static final CachePathStatistics withPath(
            @NotNull CachePathStatistics stats,
            @NotNull String newPath,
            long newCacheSize) {

        l0_2.p(stats, "<this>");
        l0_2.p(newPath, "newPath");

        return new CachePathStatistics(
              newPath,
              stats.entryCount,
              stats.totalUseSize,
              stats.totalUseSizeNotExisted,
              newCacheSize,
              stats.reportDays,
              stats.maxCacheSize,
              stats.hitCount,
              stats.missCount,
              stats.missKeyCount,
              stats.missKeyCountNotExisted,
              stats.accessKeyCount,
              stats.accessKeyCountNotExisted,
              stats.keyCount,
              stats.pathConfig,
              CollectionsKt.toMutableList(stats.keyDataArray)
        );
    }
}
