/*
 * Carries cache-management settings that Gson fills from the JSON keys given by each
 * SerializedName. Boxed fields stay null when their key is absent, so callers can tell an unset
 * value from zero or false, while primitive fields fall back to 0 or false. The no-argument
 * constructor goes through the masked constructor with every default bit set, and Gson uses that
 * constructor to create an instance before filling in the keys that are present. Every field
 * except enableCleanTriggerThreshold stays writable after construction.
 */
package app.cache.config;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.JvmField;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CacheConfig2 {

  /**
   * Boxed interval fields like this one stay null when the JSON omits them; this class fixes no
   * unit for them.
   */
  @SerializedName("cleanOnBackgroundTimeInterval")
  @Nullable
  @JvmField

  public Integer cleanOnBackgroundTimeInterval;

  @SerializedName("trimExpiredCacheToMinLimitSize")
  @Nullable
  @JvmField

  public Long trimExpiredCacheToMinLimitSize;

  @SerializedName("lowestSupportAppVersion")
  @Nullable
  @JvmField

  public String lowestSupportAppVersion;

  /**
   * Nullable sampling factor; this class sets no range, so any double or null can arrive from
   * JSON.
   */
  @SerializedName("reportCacheCleanReasonSampleFactor")
  @Nullable
  @JvmField

  public Double reportCacheCleanReasonSampleFactor;

  @SerializedName("enableReportCleandKeyStatis")
  @Nullable
  @JvmField

  public Boolean enableReportCleandKeyStatis;

  /**
   * Strings read from the compressBlackList key; null when the key is absent, which is not the
   * same as an empty list.
   */
  @SerializedName("compressBlackList")
  @Nullable
  @JvmField

  public List<String> compressBlackList;

  @SerializedName("enableClearCache")
  @Nullable
  @JvmField

  public Boolean enableClearCache;

  /**
   * Final, so in Java code only the constructor assigns it; it is bit 2 of the constructor's
   * defaultMask.
   */
  @SerializedName("enableCleanTriggerThreshold")
  @Nullable
  @JvmField

  public final Boolean enableCleanTriggerThreshold;

  @SerializedName("enableCompressCache")
  @Nullable
  @JvmField

  public Boolean enableCompressCache;

  /**
   * Read from the JSON key enableAccessedKey, not from a key matching the field name; a missing
   * key leaves it false.
   */
  @SerializedName("enableAccessedKey")
  @JvmField

  public boolean enableSingleAccessKey;

  /**
   * Zero when unset, both from this initializer and from bit 8 of the masked constructor.
   */
  @SerializedName("diskCacheSizeLimit")
  @JvmField

  public long diskCacheSizeLimit = 0;

  @SerializedName("expiredDayLimit")
  @Nullable
  @JvmField

  public Integer expiredDayLimit;

  @SerializedName("statisCacheKeyCount")
  @Nullable
  @JvmField

  public Integer statisCacheKeyCount;

  @SerializedName("cleanTriggerThresholdFactor")
  @Nullable
  @JvmField

  public Double cleanTriggerThresholdFactor;

  @SerializedName("enableReportCacheStatis")
  @Nullable
  @JvmField

  public Boolean enableReportCacheStatis;

  @SerializedName("enableReportCacheCleanStatis")
  @Nullable
  @JvmField

  public Boolean enableReportCacheCleanStatis;

  @SerializedName("cleanTriggerThresholdTimeInterval")
  @Nullable
  @JvmField

  public Integer cleanTriggerThresholdTimeInterval;

  @SerializedName("scanCacheRootpathTimeInterval")
  @Nullable
  @JvmField

  public Long scanCacheRootpathTimeInterval;

  @SerializedName("statisKeyAccessTimestampInterval")
  @Nullable
  @JvmField

  public Integer statisKeyAccessTimestampInterval;

  @SerializedName("statisKeyAccessCountSampleFactor")
  @Nullable
  @JvmField

  public Double statisKeyAccessCountSampleFactor;

  @SerializedName("trimExpiredCacheToLimitSizeFactor")
  @Nullable
  @JvmField

  public Double trimExpiredCacheToLimitSizeFactor;

  /**
   * Defaults to 0 through this initializer and through bit 16384 of defaultMask.
   */
  @SerializedName("storageType")
  @JvmField

  public int storageType = 0;

  @SerializedName("enableStatisLRUCacheUsage")
  @JvmField

  public boolean enableStatisLRUCacheUsage = false;

  @SerializedName("ftList")
  @Nullable
  @JvmField

  public List<String> ftList;

  /**
   * Nested lookup from an outer key to an inner key to a list of CacheScoreWeight entries; null
   * when the key is absent.
   */
  @SerializedName("ftScoreLimit")
  @Nullable
  @JvmField

  public Map<String, ? extends Map<String, ? extends List<CacheScoreWeight>>> ftScoreLimit;

  public CacheConfig2() {
    // 33554431 is 2^25 - 1, so all 25 mask bits are set and every argument is replaced by its
    // default. The literal 0L, 0 and false placed here are overwritten anyway, leaving boxed
    // fields null and primitives 0 or false. The trailing null is the marker, which the masked
    // constructor never reads.
    this(null, null, null, 0L, null, null, null, null, null, null, null, null, null, null, 0, false, null, null, null, null, null, null, null, null, false, 33554431, null);
  }

  // Each set bit of defaultMask makes the matching argument fall back to its default value.
  public CacheConfig2(Boolean enableClearCache, Boolean enableCleanTriggerThreshold, Boolean enableCompressCache, long diskCacheSizeLimit, Integer expiredDayLimit, Integer statisCacheKeyCount, Double cleanTriggerThresholdFactor, Boolean enableReportCacheStatis, Boolean enableReportCacheCleanStatis, Integer cleanTriggerThresholdTimeInterval, Long scanCacheRootpathTimeInterval, Integer statisKeyAccessTimestampInterval, Double statisKeyAccessCountSampleFactor, Double trimExpiredCacheToLimitSizeFactor, int storageType, boolean enableStatisLRUCacheUsage, List ftList, Map ftScoreLimit, Integer cleanOnBackgroundTimeInterval, Long trimExpiredCacheToMinLimitSize, String lowestSupportAppVersion, Double reportCacheCleanReasonSampleFactor, Boolean enableReportCleandKeyStatis, List compressBlackList, boolean enableSingleAccessKey, int defaultMask, DefaultConstructorMarker marker) {
    // Bits follow parameter order and double each time, from 1 for enableClearCache to 16777216
    // for enableSingleAccessKey. For example, mask 8 | 16384 = 16392 resets only
    // diskCacheSizeLimit to 0L and storageType to 0 and keeps every other argument as passed.
    enableClearCache = (defaultMask & 1) != 0 ? null : enableClearCache;
    enableCleanTriggerThreshold = (defaultMask & 2) != 0 ? null : enableCleanTriggerThreshold;
    enableCompressCache = (defaultMask & 4) != 0 ? null : enableCompressCache;
    diskCacheSizeLimit = (defaultMask & 8) != 0 ? 0L : diskCacheSizeLimit;
    expiredDayLimit = (defaultMask & 16) != 0 ? null : expiredDayLimit;
    statisCacheKeyCount = (defaultMask & 32) != 0 ? null : statisCacheKeyCount;
    cleanTriggerThresholdFactor = (defaultMask & 64) != 0 ? null : cleanTriggerThresholdFactor;
    enableReportCacheStatis = (defaultMask & 128) != 0 ? null : enableReportCacheStatis;
    enableReportCacheCleanStatis = (defaultMask & 256) != 0 ? null : enableReportCacheCleanStatis;
    cleanTriggerThresholdTimeInterval = (defaultMask & 512) != 0 ? null : cleanTriggerThresholdTimeInterval;
    scanCacheRootpathTimeInterval = (defaultMask & 1024) != 0 ? null : scanCacheRootpathTimeInterval;
    statisKeyAccessTimestampInterval = (defaultMask & 2048) != 0 ? null : statisKeyAccessTimestampInterval;
    statisKeyAccessCountSampleFactor = (defaultMask & 4096) != 0 ? null : statisKeyAccessCountSampleFactor;
    trimExpiredCacheToLimitSizeFactor = (defaultMask & 8192) != 0 ? null : trimExpiredCacheToLimitSizeFactor;
    storageType = (defaultMask & 16384) != 0 ? 0 : storageType;

    // Primitive parameters such as this one reset to false or 0, never to null.
    enableStatisLRUCacheUsage = (defaultMask & 32768) != 0 ? false : enableStatisLRUCacheUsage;
    ftList = (defaultMask & 65536) != 0 ? null : ftList;
    ftScoreLimit = (defaultMask & 131072) != 0 ? null : ftScoreLimit;
    cleanOnBackgroundTimeInterval = (defaultMask & 262144) != 0 ? null : cleanOnBackgroundTimeInterval;
    trimExpiredCacheToMinLimitSize = (defaultMask & 524288) != 0 ? null : trimExpiredCacheToMinLimitSize;
    lowestSupportAppVersion = (defaultMask & 1048576) != 0 ? null : lowestSupportAppVersion;
    reportCacheCleanReasonSampleFactor = (defaultMask & 2097152) != 0 ? null : reportCacheCleanReasonSampleFactor;
    enableReportCleandKeyStatis = (defaultMask & 4194304) != 0 ? null : enableReportCleandKeyStatis;
    compressBlackList = (defaultMask & 8388608) != 0 ? null : compressBlackList;
    enableSingleAccessKey = (defaultMask & 16777216) != 0 ? false : enableSingleAccessKey;
    // Fields are written only after all the masking, so each one receives the already-resolved
    // argument; this also overwrites the initializers of diskCacheSizeLimit, storageType and
    // enableStatisLRUCacheUsage.
    this.enableClearCache = enableClearCache;
    this.enableCleanTriggerThreshold = enableCleanTriggerThreshold;
    this.enableCompressCache = enableCompressCache;
    this.diskCacheSizeLimit = diskCacheSizeLimit;
    this.expiredDayLimit = expiredDayLimit;
    this.statisCacheKeyCount = statisCacheKeyCount;
    this.cleanTriggerThresholdFactor = cleanTriggerThresholdFactor;
    this.enableReportCacheStatis = enableReportCacheStatis;
    this.enableReportCacheCleanStatis = enableReportCacheCleanStatis;
    this.cleanTriggerThresholdTimeInterval = cleanTriggerThresholdTimeInterval;
    this.scanCacheRootpathTimeInterval = scanCacheRootpathTimeInterval;
    this.statisKeyAccessTimestampInterval = statisKeyAccessTimestampInterval;
    this.statisKeyAccessCountSampleFactor = statisKeyAccessCountSampleFactor;
    this.trimExpiredCacheToLimitSizeFactor = trimExpiredCacheToLimitSizeFactor;
    this.storageType = storageType;
    this.enableStatisLRUCacheUsage = enableStatisLRUCacheUsage;
    this.ftList = ftList;
    this.ftScoreLimit = ftScoreLimit;
    this.cleanOnBackgroundTimeInterval = cleanOnBackgroundTimeInterval;
    this.trimExpiredCacheToMinLimitSize = trimExpiredCacheToMinLimitSize;
    this.lowestSupportAppVersion = lowestSupportAppVersion;
    this.reportCacheCleanReasonSampleFactor = reportCacheCleanReasonSampleFactor;
    this.enableReportCleandKeyStatis = enableReportCleandKeyStatis;
    this.compressBlackList = compressBlackList;
    this.enableSingleAccessKey = enableSingleAccessKey;
  }
}
