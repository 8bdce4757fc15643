/*
 * Holds host switch details: three fields that Gson maps to JSON names, plus transient cache
 * fields that Gson skips by default. Note that getCachedReason returns cachedReason, not
 * switchReason.
 */
package zenlator;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/**
 * 地址切换详细信息
 */
public final class ZenlaTorInfo {

  @Nullable
  public final String getOriginalHost() {
    return this.originalHost;
  }

  @Nullable
  public final String getCachedReason() {
    return this.cachedReason;
  }

  @Nullable
  public final String getRealLoadHost() {
    return this.realLoadHost;
  }

  @Nullable
  public final String getCachedHost() {
    return this.cachedHost;
  }

  public final boolean isCacheHit() {
    return this.cacheHit;
  }

  /**
   * The SerializedName values differ from the field names, so the JSON keys are page_entry_host,
   * idc_switch_reason and idc_switch_host.
   */
  @SerializedName("page_entry_host")
  @Nullable
  public String originalHost;
  @SerializedName("idc_switch_reason")
  @Nullable
  public String switchReason;
  @SerializedName("idc_switch_host")
  @Nullable
  public String realLoadHost;

  // 从缓存获取的地址
  @Nullable
  public transient String cachedHost;
  // 从缓存获取地址的原因
  @Nullable
  public transient String cachedReason;
  // 是否从缓存获取成功
  public transient boolean cacheHit;
}
