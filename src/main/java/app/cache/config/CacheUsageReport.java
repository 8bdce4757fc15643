/*
 * Holds a top-level report: a final list of CacheRootUsage entries and a costTime, both fixed at
 * construction.
 */
package app.cache.config;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class CacheUsageReport {
  @com.google.gson.annotations.SerializedName("cacheUseDatas")
  @NotNull
  @kotlin.jvm.JvmField
  public final List<CacheRootUsage> cacheUseDatas;

  @com.google.gson.annotations.SerializedName("costTime")
  @kotlin.jvm.JvmField
  public final long costTime;

  /**
   * Keeps the caller's list itself and rejects only a null list, so an empty one is accepted.
   */
  public CacheUsageReport(@NotNull List<CacheRootUsage> cacheUseDatas, long costTime) {
    Intrinsics.checkNotNullParameter(cacheUseDatas, "cacheUseDatas");
    this.cacheUseDatas = cacheUseDatas;
    this.costTime = costTime;
  }
}
