package app.cache.config;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import so3.l0_2;

/**
 * Per-path cache statistics. Only path, pathConfig and keyDataArray go through l0_2.p. Counts and
 * sizes are stored as given, with no range checks and no checks between related fields such as
 * hitCount and missCount.
 */
public final class CachePathStatistics {
    @gi.c_2("path")
    @NotNull
    @qo3.f_2
    public String path;

    @gi.c_2("entryCount")
    @qo3.f_2
    public int entryCount;

    @gi.c_2("totalUseSize")
    @qo3.f_2
    public long totalUseSize;

    @gi.c_2("totalUseSizeNotExisted")
    @qo3.f_2
    public long totalUseSizeNotExisted;

    @gi.c_2("currentCacheSize")
    @qo3.f_2
    public long currentCacheSize;

    @gi.c_2("reportDays")
    @qo3.f_2
    public int reportDays;

    @gi.c_2("maxCacheSize")
    @qo3.f_2
    public long maxCacheSize;

    @gi.c_2("hitCount")
    @qo3.f_2
    public int hitCount;

    @gi.c_2("missCount")
    @qo3.f_2
    public int missCount;

    @gi.c_2("missKeyCount")
    @qo3.f_2
    public int missKeyCount;

    @gi.c_2("missKeyCountNotExisted")
    @qo3.f_2
    public int missKeyCountNotExisted;

    @gi.c_2("accessKeyCount")
    @qo3.f_2
    public int accessKeyCount;

    @gi.c_2("accessKeyCountNotExisted")
    @qo3.f_2
    public int accessKeyCountNotExisted;

    @gi.c_2("keyCount")
    @qo3.f_2
    public int keyCount;

    @gi.c_2("pathConfig")
    @NotNull
    @qo3.f_2
    public CachePathConfig pathConfig;

    @gi.c_2("keyDataArray")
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
            @NotNull CachePathConfig pathConfig,
            @NotNull List<CacheKeyData> keyDataArray) {

        l0_2.p(path, "path");
        l0_2.p(pathConfig, "pathConfig");
        l0_2.p(keyDataArray, "keyDataArray");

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
