/*
 * Wraps one CachePathStatistics as rootPathData, a final field under the same JSON key, and the
 * constructor rejects a null argument.
 */
package app.cache.config;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class CacheRootUsage {
    @com.google.gson.annotations.SerializedName("rootPathData")
    @NotNull
    @kotlin.jvm.JvmField
    public final CachePathStatistics rootPathData;

    public CacheRootUsage(@NotNull CachePathStatistics rootPathData) {
        Intrinsics.checkNotNullParameter(rootPathData, "rootPathData");
        this.rootPathData = rootPathData;
    }

}
