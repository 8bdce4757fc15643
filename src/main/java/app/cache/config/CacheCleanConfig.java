package app.cache.config;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;

/**
 * Until assigned, enable is false, expiredDays is -1, cleanReportFactor is 0.01, and paths comes
 * from CollectionsKt.emptyList().
 */
public final class CacheCleanConfig {
    @com.google.gson.annotations.SerializedName("enable")
    @qo3.f_2
    public boolean enable;

    @com.google.gson.annotations.SerializedName("expiredDays")
    @qo3.f_2
    public int expiredDays = -1;

    @com.google.gson.annotations.SerializedName("paths")
    @NotNull
    @qo3.f_2
    public List<String> paths = CollectionsKt.emptyList();

    @com.google.gson.annotations.SerializedName("trimExpiredCacheToLimitSizeFactor")
    @qo3.f_2
    public double cleanReportFactor = 0.01;
}
