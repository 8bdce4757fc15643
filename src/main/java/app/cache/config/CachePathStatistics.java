/*
 * Holds a Gson-mapped snapshot of one cache path: entry and key counts, use sizes, current and
 * maximum size, hit and miss counts, the path's CacheConfig2 and a list of per-key CacheKeyData.
 * Each JSON key matches its field name. The constructor copies its sixteen arguments into public
 * fields, which stay writable afterwards. CachePathStatisticsKt.withPath builds altered copies
 * through this constructor.
 */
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
    @kotlin.jvm.JvmField
    public String path;

    /**
     * Counts like this one are int, so they hold at most 2147483647, while the size fields are
     * long.
     */
    @com.google.gson.annotations.SerializedName("entryCount")
    @kotlin.jvm.JvmField
    public int entryCount;

    @com.google.gson.annotations.SerializedName("totalUseSize")
    @kotlin.jvm.JvmField
    public long totalUseSize;

    /**
     * Kept separate from totalUseSize, and nothing here adds or compares the two.
     */
    @com.google.gson.annotations.SerializedName("totalUseSizeNotExisted")
    @kotlin.jvm.JvmField
    public long totalUseSizeNotExisted;

    /**
     * Besides path, the only value that withPath replaces when it copies.
     */
    @com.google.gson.annotations.SerializedName("currentCacheSize")
    @kotlin.jvm.JvmField
    public long currentCacheSize;

    @com.google.gson.annotations.SerializedName("reportDays")
    @kotlin.jvm.JvmField
    public int reportDays;

    @com.google.gson.annotations.SerializedName("maxCacheSize")
    @kotlin.jvm.JvmField
    public long maxCacheSize;

    @com.google.gson.annotations.SerializedName("hitCount")
    @kotlin.jvm.JvmField
    public int hitCount;

    @com.google.gson.annotations.SerializedName("missCount")
    @kotlin.jvm.JvmField
    public int missCount;

    @com.google.gson.annotations.SerializedName("missKeyCount")
    @kotlin.jvm.JvmField
    public int missKeyCount;

    @com.google.gson.annotations.SerializedName("missKeyCountNotExisted")
    @kotlin.jvm.JvmField
    public int missKeyCountNotExisted;

    @com.google.gson.annotations.SerializedName("accessKeyCount")
    @kotlin.jvm.JvmField
    public int accessKeyCount;

    @com.google.gson.annotations.SerializedName("accessKeyCountNotExisted")
    @kotlin.jvm.JvmField
    public int accessKeyCountNotExisted;

    @com.google.gson.annotations.SerializedName("keyCount")
    @kotlin.jvm.JvmField
    public int keyCount;

    /**
     * Shared by reference: the constructor keeps the caller's object, and withPath hands the same
     * object to its copy.
     */
    @com.google.gson.annotations.SerializedName("pathConfig")
    @NotNull
    @kotlin.jvm.JvmField
    public CacheConfig2 pathConfig;

    /**
     * The constructor stores the given list itself, so later changes to that list show here.
     * withPath passes a new list from CollectionsKt.toMutableList that holds the same CacheKeyData
     * elements.
     */
    @com.google.gson.annotations.SerializedName("keyDataArray")
    @NotNull
    @kotlin.jvm.JvmField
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

        // Reached only after all three null checks pass.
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
