package app.cache.config;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * Per-path cache statistics. Only path, pathConfig and keyDataArray go through Intrinsics.checkNotNullParameter. Counts and
 * sizes are stored as given, with no range checks and no checks between related fields such as
 * hitCount and missCount.
 */
public final class CachePathStatistics {
    @com.google.gson.annotations.SerializedName("path")
    @NotNull
    @qo3.f_2
    public String path;

    @com.google.gson.annotations.SerializedName("entryCount")
    @qo3.f_2
    public int entryCount;

    @com.google.gson.annotations.SerializedName("totalUseSize")
    @qo3.f_2
    public long totalUseSize;

    @com.google.gson.annotations.SerializedName("totalUseSizeNotExisted")
    @qo3.f_2
    public long totalUseSizeNotExisted;

    @com.google.gson.annotations.SerializedName("currentCacheSize")
    @qo3.f_2
    public long currentCacheSize;

    @com.google.gson.annotations.SerializedName("reportDays")
    @qo3.f_2
    public int reportDays;

    @com.google.gson.annotations.SerializedName("maxCacheSize")
    @qo3.f_2
    public long maxCacheSize;

    @com.google.gson.annotations.SerializedName("hitCount")
    @qo3.f_2
    public int hitCount;

    @com.google.gson.annotations.SerializedName("missCount")
    @qo3.f_2
    public int missCount;

    @com.google.gson.annotations.SerializedName("missKeyCount")
    @qo3.f_2
    public int missKeyCount;

    @com.google.gson.annotations.SerializedName("missKeyCountNotExisted")
    @qo3.f_2
    public int missKeyCountNotExisted;

    @com.google.gson.annotations.SerializedName("accessKeyCount")
    @qo3.f_2
    public int accessKeyCount;

    @com.google.gson.annotations.SerializedName("accessKeyCountNotExisted")
    @qo3.f_2
    public int accessKeyCountNotExisted;

    @com.google.gson.annotations.SerializedName("keyCount")
    @qo3.f_2
    public int keyCount;

    @com.google.gson.annotations.SerializedName("pathConfig")
    @NotNull
    @qo3.f_2
    public CacheConfig2 pathConfig;

    @com.google.gson.annotations.SerializedName("keyDataArray")
    @NotNull
    @qo3.f_2
    public List<CacheKeyData> keyDataArray;

    public CachePathStatistics(
            @NotNull String path,
            int entryCount,
            long totalUseSize,
            long totalUseSizeNotExisted,
            long currentCacheSize,
            int reportDays,
            long maxCacheSize,
            int hitCount,
            int missCount,
            int missKeyCount,
            int missKeyCountNotExisted,
            int accessKeyCount,
            int accessKeyCountNotExisted,
            int keyCount,
            @NotNull CacheConfig2 pathConfig,
            @NotNull List<CacheKeyData> keyDataArray) {

        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(pathConfig, "pathConfig");
        Intrinsics.checkNotNullParameter(keyDataArray, "keyDataArray");

        // keyDataArray keeps the caller's list itself, so later changes to that list show here.
        // All fields are non-final and can be reassigned after construction.
        this.path = path;
        this.entryCount = entryCount;
        this.totalUseSize = totalUseSize;
        this.totalUseSizeNotExisted = totalUseSizeNotExisted;
        this.currentCacheSize = currentCacheSize;
        this.reportDays = reportDays;
        this.maxCacheSize = maxCacheSize;
        this.hitCount = hitCount;
        this.missCount = missCount;
        this.missKeyCount = missKeyCount;
        this.missKeyCountNotExisted = missKeyCountNotExisted;
        this.accessKeyCount = accessKeyCount;
        this.accessKeyCountNotExisted = accessKeyCountNotExisted;
        this.keyCount = keyCount;
        this.pathConfig = pathConfig;
        this.keyDataArray = keyDataArray;
    }
}
