/*
 * Holds Gson-mapped settings for cleaning a list of cache paths: an on/off flag, an expiry in
 * days, the paths and a factor.
 */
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
    @kotlin.jvm.JvmField
    public boolean enable;

    @com.google.gson.annotations.SerializedName("expiredDays")
    @kotlin.jvm.JvmField
    public int expiredDays = -1;

    @com.google.gson.annotations.SerializedName("paths")
    @NotNull
    @kotlin.jvm.JvmField
    public List<String> paths = CollectionsKt.emptyList();

    /**
     * The field name differs from its JSON key, which is the same key CacheConfig maps to
     * trimExpiredCacheToLimitSizeFactor.
     */
    @com.google.gson.annotations.SerializedName("trimExpiredCacheToLimitSizeFactor")
    @kotlin.jvm.JvmField
    public double cleanReportFactor = 0.01;
}
