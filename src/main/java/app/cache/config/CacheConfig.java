/*
 * Holds cache-wide settings read from JSON: enable flags, day and interval limits, sample factors,
 * per-path CacheConfig2 maps and a PreloadControlConfig. Every field has one constructor parameter
 * and one mask bit, in declaration order, from 0x1 for enable up to 0x4000000 for
 * immediatePersistence. The full constructor picks, field by field, either the passed value or a
 * built-in default. It then null-checks the list and the preload config and assigns everything.
 * The no-arg constructor sets all twenty-seven bits, so each field gets its default. When Gson
 * builds the object through that no-arg constructor, any JSON key that is absent keeps its
 * default.
 */
package app.cache.config;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CacheConfig {
    @com.google.gson.annotations.SerializedName("enable")
    @kotlin.jvm.JvmField
    public boolean enable;

    /**
     * Defaults to 0 through bit 0x2, unlike CacheCleanConfig.expiredDays, which starts at -1.
     */
    @com.google.gson.annotations.SerializedName("expiredDayLimit")
    @kotlin.jvm.JvmField
    public int expiredDayLimit;

    @com.google.gson.annotations.SerializedName("enableReportCacheStatis")
    @kotlin.jvm.JvmField
    public boolean enableReportCacheStatis;

    @com.google.gson.annotations.SerializedName("enableReportCacheCleanStatis")
    @kotlin.jvm.JvmField
    public boolean enableReportCacheCleanStatis;

    @com.google.gson.annotations.SerializedName("enableClearCache")
    @kotlin.jvm.JvmField
    public boolean enableClearCache;

    /**
     * Declared final, unlike its neighbours, so in Java only a constructor assigns it; it defaults
     * to false through bit 0x20.
     */
    @com.google.gson.annotations.SerializedName("enableCleanTriggerThreshold")
    @kotlin.jvm.JvmField
    public final boolean enableCleanTriggerThreshold;

    @com.google.gson.annotations.SerializedName("enableCompressCache")
    @kotlin.jvm.JvmField
    public boolean enableCompressCache;

    /**
     * Defaults to 200 through bit 0x80.
     */
    @com.google.gson.annotations.SerializedName("statisCacheKeyCount")
    @kotlin.jvm.JvmField
    public int statisCacheKeyCount;

    /**
     * Defaults to 5 through bit 0x100.
     */
    @com.google.gson.annotations.SerializedName("saveLRUToDiskTimeInterval")
    @kotlin.jvm.JvmField
    public int saveLRUToDiskTimeInterval;

    /**
     * Defaults to 120 here and to 1.2 for cleanTriggerThresholdFactor below, through bits 0x200
     * and 0x400.
     */
    @com.google.gson.annotations.SerializedName("cleanTriggerThresholdTimeInterval")
    @kotlin.jvm.JvmField
    public int cleanTriggerThresholdTimeInterval;

    @com.google.gson.annotations.SerializedName("cleanTriggerThresholdFactor")
    @kotlin.jvm.JvmField
    public double cleanTriggerThresholdFactor;

    /**
     * Defaults to 86400 through bit 0x800.
     */
    @com.google.gson.annotations.SerializedName("cleanOnBackgroundTimeInterval")
    @kotlin.jvm.JvmField
    public int cleanOnBackgroundTimeInterval;

    /**
     * The only boolean whose default is true, through bit 0x1000.
     */
    @com.google.gson.annotations.SerializedName("enableMarkCleanedCache")
    @kotlin.jvm.JvmField
    public boolean enableMarkCleanedCache;

    /**
     * A long that defaults to 259200L through bit 0x2000.
     */
    @com.google.gson.annotations.SerializedName("scanCacheRootpathTimeInterval")
    @kotlin.jvm.JvmField
    public long scanCacheRootpathTimeInterval;

    /**
     * Covered by bit 0x4000, but the constructor handles it by overwriting its parameter instead
     * of using a separate local.
     */
    @com.google.gson.annotations.SerializedName("enableReportCleandKeyStatis")
    @kotlin.jvm.JvmField
    public boolean enableReportCleandKeyStatis;

    /**
     * Defaults to 30 through bit 0x8000.
     */
    @com.google.gson.annotations.SerializedName("statisKeyAccessTimestampInterval")
    @kotlin.jvm.JvmField
    public int statisKeyAccessTimestampInterval;

    /**
     * Defaults to 0.01 through bit 0x10000.
     */
    @com.google.gson.annotations.SerializedName("statisKeyAccessCountSampleFactor")
    @kotlin.jvm.JvmField
    public double statisKeyAccessCountSampleFactor;

    /**
     * Defaults to 0.5 through bit 0x20000. CacheCleanConfig.cleanReportFactor reads the same JSON
     * key but defaults to 0.01.
     */
    @com.google.gson.annotations.SerializedName("trimExpiredCacheToLimitSizeFactor")
    @kotlin.jvm.JvmField
    public double trimExpiredCacheToLimitSizeFactor;

    /**
     * Each element maps a String to a CacheConfig2. It defaults to an empty list and is non-null
     * when either constructor returns.
     */
    @com.google.gson.annotations.SerializedName("customPathConfigList")
    @NotNull
    @kotlin.jvm.JvmField
    public List<? extends Map<String, CacheConfig2>> customPathConfigList;

    /**
     * Lacks JvmField, unlike every other field. Its default is a PreloadControlConfig built with
     * that class's own mask argument.
     */
    @com.google.gson.annotations.SerializedName("preloadControlConfig")
    @NotNull
    public app.preload.PreloadControlConfig preloadControlConfig;

    /**
     * Defaults to 30000L through bit 0x100000.
     */
    @com.google.gson.annotations.SerializedName("caliTime")
    @kotlin.jvm.JvmField
    public long caliTime;

    /**
     * The two statis sample factors default to 0.001 (bits 0x200000 and 0x800000), and the
     * clean-reason factor defaults to 0.01.
     */
    @com.google.gson.annotations.SerializedName("reportCacheStatisSampleFactor")
    @kotlin.jvm.JvmField
    public double reportCacheStatisSampleFactor;

    /**
     * Defaults to 0L through bit 0x400000.
     */
    @com.google.gson.annotations.SerializedName("trimExpiredCacheToMinLimitSize")
    @kotlin.jvm.JvmField
    public long trimExpiredCacheToMinLimitSize;

    @com.google.gson.annotations.SerializedName("reportCacheCleanStatisSampleFactor")
    @kotlin.jvm.JvmField
    public double reportCacheCleanStatisSampleFactor;

    @com.google.gson.annotations.SerializedName("enableSwapPath")
    @kotlin.jvm.JvmField
    public boolean enableSwapPath;

    @com.google.gson.annotations.SerializedName("reportCacheCleanReasonSampleFactor")
    @kotlin.jvm.JvmField
    public double reportCacheCleanReasonSampleFactor;

    /**
     * Defaults to false through bit 0x4000000, the highest bit mask uses.
     */
    @com.google.gson.annotations.SerializedName("immediatePersistence")
    @kotlin.jvm.JvmField
    public boolean immediatePersistence;

    /**
     * Full constructor: mask chooses, bit by bit, between each passed value and its default, and
     * marker is never read. For example, mask 0x480 with statisCacheKeyCount 7 and
     * cleanTriggerThresholdFactor 3.0 stores 200 and 1.2. Every other field keeps its passed
     * value, so customPathConfigList and preloadControlConfig must then be non-null.
     */
    public CacheConfig(
          boolean enable,
          int expiredDayLimit,
          boolean enableReportCacheStatis,
          boolean enableReportCacheCleanStatis,
          boolean enableClearCache,
          boolean enableCleanTriggerThreshold,
          boolean enableCompressCache,
          int statisCacheKeyCount,
          int saveLRUToDiskTimeInterval,
          int cleanTriggerThresholdTimeInterval,
          double cleanTriggerThresholdFactor,
          int cleanOnBackgroundTimeInterval,
          boolean enableMarkCleanedCache,
          long scanCacheRootpathTimeInterval,
          boolean enableReportCleandKeyStatis,
          int statisKeyAccessTimestampInterval,
          double statisKeyAccessCountSampleFactor,
          double trimExpiredCacheToLimitSizeFactor,
          List customPathConfigList,
          app.preload.PreloadControlConfig preloadControlConfig,
          long caliTime,
          double reportCacheStatisSampleFactor,
          long trimExpiredCacheToMinLimitSize,
          double reportCacheCleanStatisSampleFactor,
          boolean enableSwapPath,
          double reportCacheCleanReasonSampleFactor,
          boolean immediatePersistence,
          int mask,
          DefaultConstructorMarker marker) {

    // Each set bit in mask selects the default value for the matching parameter.
    if ((mask & 0x4000) != 0) {
      // Overwrites the parameter itself, and the later assignment to
      // this.enableReportCleandKeyStatis reads it directly.
      enableReportCleandKeyStatis = false;
    }

    app.preload.PreloadControlConfig PreloadControlConfig = preloadControlConfig;
    List customPathConfigList_2 = customPathConfigList;

    // The list and preload defaults are applied before the Intrinsics.checkNotNullParameter calls. The no-arg constructor
    // passes null for both and relies on the mask to replace them.
    if ((mask & 0x40000) != 0) {
      // Bit 0x40000: an empty list replaces whatever was passed, null included.
      customPathConfigList_2 = kotlin.collections.CollectionsKt.emptyList();
    }

    if ((mask & 0x80000) != 0) {
      // Bit 0x80000: a new default PreloadControlConfig replaces the passed one.
      PreloadControlConfig = new app.preload.PreloadControlConfig(false, false, false, false,
            false, false, false, false, 0L, null, false, 0, false, 0L, false, 0L, 0,
            0, null, null, null, false, null, null, null, 33554431, null);
    }

    // With bit 0x40000 clear, a null list is rejected here and no field is assigned.
    Intrinsics.checkNotNullParameter(customPathConfigList_2, "customPathConfigList");
    Intrinsics.checkNotNullParameter(PreloadControlConfig, "preloadControlConfig");

    // Each line below keeps the passed value when its bit is 0. For example, mask 0x2 turns
    // expiredDayLimit 14 into 0.
    boolean enable_2 = (mask & 0x1) != 0 ? false : enable;
    int expiredDayLimit_2 = (mask & 0x2) != 0 ? 0 : expiredDayLimit;
    boolean enableReportCacheStatis_2 = (mask & 0x4) != 0 ? false : enableReportCacheStatis;
    boolean enableReportCacheCleanStatis_2 = (mask & 0x8) != 0 ? false : enableReportCacheCleanStatis;
    boolean enableClearCache_2 = (mask & 0x10) != 0 ? false : enableClearCache;
    boolean enableCleanTriggerThreshold_2 = (mask & 0x20) != 0 ? false : enableCleanTriggerThreshold;
    boolean enableCompressCache_2 = (mask & 0x40) != 0 ? false : enableCompressCache;
    int statisCacheKeyCount_2 = (mask & 0x80) != 0 ? 200 : statisCacheKeyCount;
    int saveLRUToDiskTimeInterval_2 = (mask & 0x100) != 0 ? 5 : saveLRUToDiskTimeInterval;
    int cleanTriggerThresholdTimeInterval_2 = (mask & 0x200) != 0 ? 120 : cleanTriggerThresholdTimeInterval;
    double cleanTriggerThresholdFactor_2 = (mask & 0x400) != 0 ? 1.2 : cleanTriggerThresholdFactor;
    int cleanOnBackgroundTimeInterval_2 = (mask & 0x800) != 0 ? 86400 : cleanOnBackgroundTimeInterval;
    boolean enableMarkCleanedCache_2 = (mask & 0x1000) != 0 ? true : enableMarkCleanedCache;
    long scanCacheRootpathTimeInterval_2 = (mask & 0x2000) != 0 ? 259200L : scanCacheRootpathTimeInterval;
    int statisKeyAccessTimestampInterval_2 = (mask & 0x8000) != 0 ? 30 : statisKeyAccessTimestampInterval;
    double statisKeyAccessCountSampleFactor_2 = (mask & 0x10000) != 0 ? 0.01 : statisKeyAccessCountSampleFactor;
    double trimExpiredCacheToLimitSizeFactor_2 = (mask & 0x20000) != 0 ? 0.5 : trimExpiredCacheToLimitSizeFactor;
    long caliTime_2 = (mask & 0x100000) != 0 ? 30000L : caliTime;
    double reportCacheStatisSampleFactor_2 = (mask & 0x200000) != 0 ? 0.001 : reportCacheStatisSampleFactor;
    long trimExpiredCacheToMinLimitSize_2 = (mask & 0x400000) != 0 ? 0L : trimExpiredCacheToMinLimitSize;
    double reportCacheCleanStatisSampleFactor_2 = (mask & 0x800000) != 0 ? 0.001 : reportCacheCleanStatisSampleFactor;
    boolean enableSwapPath_2 = (mask & 0x1000000) != 0 ? false : enableSwapPath;
    double reportCacheCleanReasonSampleFactor_2 = (mask & 0x2000000) != 0 ? 0.01 : reportCacheCleanReasonSampleFactor;
    boolean immediatePersistence_2 = (mask & 0x4000000) != 0 ? false : immediatePersistence;

    this.enable = enable_2;
    this.expiredDayLimit = expiredDayLimit_2;
    this.enableReportCacheStatis = enableReportCacheStatis_2;
    this.enableReportCacheCleanStatis = enableReportCacheCleanStatis_2;
    this.enableClearCache = enableClearCache_2;
    this.enableCleanTriggerThreshold = enableCleanTriggerThreshold_2;
    this.enableCompressCache = enableCompressCache_2;
    this.statisCacheKeyCount = statisCacheKeyCount_2;
    this.saveLRUToDiskTimeInterval = saveLRUToDiskTimeInterval_2;
    this.cleanTriggerThresholdTimeInterval = cleanTriggerThresholdTimeInterval_2;
    this.cleanTriggerThresholdFactor = cleanTriggerThresholdFactor_2;
    this.cleanOnBackgroundTimeInterval = cleanOnBackgroundTimeInterval_2;
    this.enableMarkCleanedCache = enableMarkCleanedCache_2;
    this.scanCacheRootpathTimeInterval = scanCacheRootpathTimeInterval_2;
    this.enableReportCleandKeyStatis = enableReportCleandKeyStatis;
    this.statisKeyAccessTimestampInterval = statisKeyAccessTimestampInterval_2;
    this.statisKeyAccessCountSampleFactor = statisKeyAccessCountSampleFactor_2;
    this.trimExpiredCacheToLimitSizeFactor = trimExpiredCacheToLimitSizeFactor_2;
    this.customPathConfigList = customPathConfigList_2;
    this.preloadControlConfig = PreloadControlConfig;
    this.caliTime = caliTime_2;
    this.reportCacheStatisSampleFactor = reportCacheStatisSampleFactor_2;
    this.trimExpiredCacheToMinLimitSize = trimExpiredCacheToMinLimitSize_2;
    this.reportCacheCleanStatisSampleFactor = reportCacheCleanStatisSampleFactor_2;
    this.enableSwapPath = enableSwapPath_2;
    this.reportCacheCleanReasonSampleFactor = reportCacheCleanReasonSampleFactor_2;
    this.immediatePersistence = immediatePersistence_2;
  }

  /**
   * Passes 134217727, which is 0x7FFFFFF with all twenty-seven low bits set, so every placeholder
   * false, 0, 0.0 and null is replaced. For example, statisCacheKeyCount 0 becomes 200 and the
   * null list becomes empty, which is why the two nulls pass the checks.
   */
  public CacheConfig() {
    this(
          false,
          0,
          false,
          false,
          false,
          false,
          false,
          0,
          0,
          0,
          0.0,
          0,
          false,
          0L,
          false,
          0,
          0.0,
          0.0,
          null,
          null,
          0L,
          0.0,
          0L,
          0.0,
          false,
          0.0,
          false,
          134217727,
          null);
  }

}
