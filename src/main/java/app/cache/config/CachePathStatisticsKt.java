package app.cache.config;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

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

        Intrinsics.checkNotNullParameter(stats, "<this>");
        Intrinsics.checkNotNullParameter(newPath, "newPath");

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
