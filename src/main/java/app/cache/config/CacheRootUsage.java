package app.cache.config;

import org.jetbrains.annotations.NotNull;

import so3.l0_2;

/**
 * Wraps exactly one CachePathStatistics. The reference is final, but the wrapped object's fields
 * can still change.
 */
public final class CacheRootUsage {
    @com.google.gson.annotations.SerializedName("rootPathData")
    @NotNull
    @qo3.f_2
    public final CachePathStatistics rootPathData;

    public CacheRootUsage(@NotNull CachePathStatistics rootPathData) {
        l0_2.p(rootPathData, "rootPathData");
        this.rootPathData = rootPathData;
    }

}
