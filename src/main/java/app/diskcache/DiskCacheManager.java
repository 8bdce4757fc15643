/*
 * Resolves disk cache settings for each cache root from a JSON config kept in shared preferences,
 * and keeps each parsed piece in a static field. getConfig parses the global config once, and
 * getPathSet builds the set of configured root paths from its customPathConfigList, longest first.
 * getPathConfig lays a path's own entry over the global values, then scales its size and age
 * limits by the user's tag scores from getUserLikeMap through interpolateFactor. Results are
 * cached per path in pathConfigCache. PathSet.contains can widen the set during a lookup to paths
 * whose swapped root is configured, and records those paths in the ddc_extra_paths preference.
 */
package app.diskcache;

import kotlin.ranges.RangesKt;

import app.preload.UserLikeData;

import app.monitor.MonitorConfig;

import app.cache.config.CacheCleanConfig;
import app.cache.config.CacheConfig;
import app.cache.config.CacheConfig2;
import app.cache.config.CacheScoreWeight;
import app.cache.config.CacheWhiteList;

import app.path.PathUtils;

import com.velbeno.utility.KLogger;
import com.velbeno.utility.SystemUtil;

import kotlin.text.Regex;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.CollectionToArray;
import kotlin.jvm.internal.markers.KMutableSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.suppress.SuppressConfig;

import sample.SampleParams;

import report.ReportParams;

import util.StringUtils;

import prefs.EditorCommitter;

public final class DiskCacheManager {

    /**
     * Filled on the first getConfig call and reused afterward; while it is non-null, changes to
     * the stored JSON are not picked up.
     */
    @Nullable public static CacheConfig cachedConfig;

    @Nullable public static SuppressConfig cachedSwitchConfig;

    @Nullable public static SampleParams cachedSampleConfig;

    @Nullable public static ReportParams cachedReportConfig;

    @Nullable public static CacheCleanConfig cachedFeatureConfig;

    /**
     * Built once by getPathSet; PathSet.contains may add paths to it later when their swapped root
     * matches.
     */
    @Nullable public static PathSet cachedPathSet;

    @Nullable public static List<String> cachedPaths;

    /**
     * -1 is the unset marker that isLastCleanSet tests for; any other value counts as set.
     */
    public static long lastCleanTime = -1L;

    public static final DiskCacheManager INSTANCE = new DiskCacheManager();
    /**
     * Fallback that getConfig uses when the stored JSON is absent, parses to null or throws.
     */
    public static final CacheConfig DEFAULT_CONFIG = new CacheConfig(false, 0, false, false, false, false, false, 0, 0, 0, 0.0d, 0, false, 0L, false, 0, 0.0d, 0.0d, null, null, 0L, 0.0d, 0L, 0.0d, false, 0.0d, false, 134217726, null);

    public static final CacheWhiteList featureHelper = new CacheWhiteList();
    public static final SuppressConfig switchConfigHelper = new SuppressConfig();
    public static final SampleParams defaultPathConfig = new SampleParams(null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0, null, 0, 0, 0, null, 4095, null);
    public static final ReportParams reportHelper = new ReportParams();
    public static final CacheCleanConfig featureConfigHelper = new CacheCleanConfig();
    /**
     * Returned by getPathConfig when the manager is disabled or the path is not in the path set.
     */
    public static final CacheConfig2 emptyPathConfig = new CacheConfig2(null, null, null, 0L, null, null, null, null, null, null, null, null, null, null, 0, false, null, null, null, null, null, null, null, null, false, 33554431, null);

    /**
     * Tag name to like score, parsed once by getUserLikeMap; an empty map is also stored when the
     * data is missing or invalid, so parsing is not retried.
     */
    @Nullable public static Map<String, Float> userLikeMap;

    @Nullable public static List<Regex> cachedTagList;

    /**
     * Resolved config per requested root path, including paths resolved through their swapped
     * root; getPathConfig checks it before computing anything.
     */
    public static final ConcurrentHashMap<String, CacheConfig2> pathConfigCache = new ConcurrentHashMap<>();

    public final boolean isLastCleanSet() {
        return lastCleanTime != -1;
    }

    @NotNull
    public final CacheConfig getConfig() {
        CacheConfig cacheConfig = null;
        // Only the first call reads prefs. An empty string makes Gson return null, and that, a
        // null parse result or any Throwable from prefs or Gson all end in DEFAULT_CONFIG, so the
        // result is never null.
        if (cachedConfig == null) {
            try {
                String string = CacheBlackListSource.INSTANCE.getPrefs().getString("AndroidDynamicDiskCacheConfig", "");
                if (string != null) {
                    cacheConfig = PathUtils.INSTANCE.getGson().fromJson(string, CacheConfig.class);
                }
                if (cacheConfig == null) {
                    cacheConfig = DEFAULT_CONFIG;
                }
            } catch (Throwable error) {
                cacheConfig = DEFAULT_CONFIG;
            }
            cachedConfig = cacheConfig;
        }
        return cachedConfig;
    }

    /** Whether cache statistics are kept for reporting (the config's enableReportCacheStatis). */
    public final boolean isStaticsEnabled() {
        return getConfig().enableReportCacheStatis;
    }

    /**
     * Builds the set only while cachedPathSet is null, so edits to the config or the stored extra
     * paths after the first call are not seen here.
     */
    public final Set<String> getPathSet() {
        if (cachedPathSet == null) {
            Set<String> linkedHashSet = new LinkedHashSet<>();
            List<? extends Map<String, CacheConfig2>> customPathConfigs = getConfig().customPathConfigList;
            // Paths recorded earlier by PathSet.contains; a null result is treated as an empty
            // set.
            Set<String> stringSet = CacheBlackListSource.INSTANCE.getPrefs().getStringSet("ddc_extra_paths", SetsKt.emptySet());
            if (stringSet == null) {
                stringSet = SetsKt.emptySet();
            }
            for (Map pathConfigs : customPathConfigs) {
                CacheConfig2 firstConfig = (CacheConfig2) CollectionsKt.first(pathConfigs.values());
                // A map is used only when its first value's lowestSupportAppVersion is null or
                // compares below MonitorConfig.getBrand(); that one value decides for every key in
                // the map, and an empty map would make first throw.
                if (firstConfig.lowestSupportAppVersion == null || firstConfig.lowestSupportAppVersion.compareTo(MonitorConfig.getBrand()) < 0) {
                    Iterator it = pathConfigs.keySet().iterator();
                    while (it.hasNext()) {
                        String localPath = PathUtils.INSTANCE.toLocalPath((String) it.next());
                        // With swapping on, the swapped root of a configured path is added only if
                        // contains recorded it before, so earlier discoveries survive a rebuild of
                        // the set.
                        if (getConfig().enableSwapPath && !stringSet.isEmpty()) {
                            String switchRoot = PathUtils.INSTANCE.switchRoot(localPath);
                            if (stringSet.contains(switchRoot)) {
                                linkedHashSet.add(switchRoot);
                            }
                        }
                        linkedHashSet.add(localPath);
                    }
                }
            }
            // longest paths first
            Set<String> sortedPaths = CollectionsKt.toMutableSet(CollectionsKt.sortedWith(CollectionsKt.toList(linkedHashSet), new PathLengthComparator<>()));
            // toMutableSet builds a LinkedHashSet, so the length order survives in the PathSet;
            // the sort is stable, so paths of equal length keep their insertion order.
            cachedPathSet = new PathSet(sortedPaths);
        }
        return cachedPathSet;
    }

    @NotNull
    public final Map<String, Float> getUserLikeMap() {
        if (userLikeMap == null) {
            String string = CacheBlackListSource.INSTANCE.getPrefs().getString("KwaiDDCUserLikeData", "");
            Map<String, Float> parsedLikeMap;
            try {
                if (!StringUtils.isEmpty(string)) {
                    KLogger.i("DDCSwitchConfigManager", "get user like data from sp: ".concat(String.valueOf(string)));
                    // Any exception while parsing or reading the fields, including one caused by a
                    // null parse result, is caught below and leaves an empty map.
                    UserLikeData userLikeData = PathUtils.INSTANCE.getGson().fromJson(string, UserLikeData.class);
                    List<String> ftNames = userLikeData.diskFtList;
                    List<Float> ftScores = userLikeData.diskFtScoreList;
                    int topCount = userLikeData.diskFtTop;
                    // Names and scores pair up by index, so both lists must be non-empty and of
                    // equal length. Only the first diskFtTop pairs are kept: names [a, b, c],
                    // scores [0.9, 0.5, 0.1] and diskFtTop 2 give {a=0.9, b=0.5}. A diskFtTop
                    // above the size keeps every pair. A negative one makes take throw, and the
                    // catch turns that into an empty map. If a name repeats, its later score wins
                    // in toMap.
                    if (ftNames != null && !ftNames.isEmpty() && ftScores != null && !ftScores.isEmpty() && ftNames.size() == ftScores.size()) {
                        List<String> take = CollectionsKt.take(ftNames, topCount);
                        parsedLikeMap = MapsKt.toMap(CollectionsKt.zip(take, CollectionsKt.take(ftScores, topCount)));
                    } else {
                        KLogger.w("DDCSwitchConfigManager", "invalid ft data, use default tag");
                        parsedLikeMap = MapsKt.emptyMap();
                    }
                } else {
                    KLogger.w("KwaiDDCPreloadManager", "get user like data from sp is empty, use default tag");
                    parsedLikeMap = MapsKt.emptyMap();
                }
            } catch (Exception e) {
                KLogger.e("DDCSwitchConfigManager", "parse user like data error: " + e);
                parsedLikeMap = MapsKt.emptyMap();
            }
            userLikeMap = parsedLikeMap;
        }
        Map<String, Float> likeMap = userLikeMap;
        if (likeMap == null) {
            return MapsKt.emptyMap();
        }
        return likeMap;
    }

    // Linearly interpolates factor and constant between the weights whose scores surround the target value.
    public final Pair<Float, Float> interpolateFactor(float targetValue, List<CacheScoreWeight> sortedMap) {
        // An empty list yields factor 1 and constant 0, which leaves a limit unchanged when
        // getPathConfig computes factor * base + constant.
        if (sortedMap.isEmpty()) {
            return new Pair<>(Float.valueOf(1.0f), Float.valueOf(0.0f));
        }
        // Sorts again by ascending score, so callers may pass the weights in any order; the sorted
        // list is new, but it holds the same weight objects.
        List<CacheScoreWeight> sortedWith = CollectionsKt.sortedWith(sortedMap, new FactorScoreComparator<>());
        // A negative like score is treated as 0, so it selects the same pair as a score of exactly
        // 0.
        float target = targetValue <= 0.0f ? 0.0f : targetValue;
        float minScore = CollectionsKt.first(sortedWith).score;
        float maxScore = CollectionsKt.last(sortedWith).score;
        CacheScoreWeight lower = null;
        CacheScoreWeight upper = null;
        for (CacheScoreWeight next : sortedWith) {
            // A weight within 1e-4 of the target wins outright, before any clamping or
            // interpolation.
            if (Math.abs(next.score - target) < 1e-4f) {
                return new Pair<>(Float.valueOf(next.factor), Float.valueOf(next.constant));
            }
            float weightScore = next.score;
            // Because the list is ascending, lower ends up as the last weight below the target.
            // upper ends up as the first weight at or above it, or the last one among equal
            // scores.
            if (weightScore < target) {
                if (lower == null || weightScore >= lower.score) {
                    // A negative score picked as lower bound is set to 0 on the weight object
                    // itself. The interpolation below then measures from 0, and the change stays
                    // on that object for later calls.
                    if (weightScore < 0.0f) {
                        next.score = 0.0f;
                    }
                    lower = next;
                }
            } else if (upper == null || weightScore <= upper.score) {
                upper = next;
            }
        }
        // Targets outside the score range take the nearest end's pair as it is, with no
        // extrapolation. With weights at 0.2 and 0.8, a target of 0.1 returns the 0.2 weight's
        // factor and constant, and 0.9 returns the 0.8 weight's.
        if (target <= minScore) {
            CacheScoreWeight firstWeight = CollectionsKt.first(sortedWith);
            return new Pair<>(Float.valueOf(firstWeight.factor), Float.valueOf(firstWeight.constant));
        } else if (target >= maxScore) {
            CacheScoreWeight lastWeight = CollectionsKt.last(sortedWith);
            return new Pair<>(Float.valueOf(lastWeight.factor), Float.valueOf(lastWeight.constant));
        } else if (lower != null && upper != null) {
            // Example: weights at score 0 (factor 1, constant 0) and score 1 (factor 2, constant
            // 10) with target 0.25 give fraction 0.25, so the result is factor 1.25 and constant 2.5.
            float fraction = (target - lower.score) / (upper.score - lower.score);
            return new Pair<>(Float.valueOf(lower.factor + ((upper.factor - lower.factor) * fraction)), Float.valueOf(lower.constant + ((upper.constant - lower.constant) * fraction)));
        } else {
            // Reached when no lower bound was found, as with a NaN target, because every
            // comparison with NaN is false; the neutral pair is returned.
            return new Pair<>(Float.valueOf(1.0f), Float.valueOf(0.0f));
        }
    }

    /**
     * Returns the effective settings for one cache root and stores each computed result per path,
     * so only the first request for a path does the merging and scaling.
     */
    @NotNull
    public final CacheConfig2 getPathConfig(@NotNull String rootPath, boolean allowSwitchRoot) {
        Object matchedMap;
        // PathSet.contains can add rootPath to the set and to ddc_extra_paths when its swapped
        // root is configured. A disabled manager or an unknown path gets emptyPathConfig, and this
        // branch does not cache it.
        if (getConfig().enable && ((PathSet) getPathSet()).contains(rootPath)) {
            // A hit returns the stored object without reading the config or the like scores again.
            CacheConfig2 cachedPathConfig = pathConfigCache.get(rootPath);
            if (cachedPathConfig != null) {
                return cachedPathConfig;
            }
            CacheConfig2 ownConfig = null;
            // Config keys are inner paths, so the key is converted before the search; the first
            // map in customPathConfigList that holds it supplies the entry.
            String innerPath = PathUtils.INSTANCE.toInnerPath(rootPath);
            Iterator<? extends Map<String, CacheConfig2>> it = getConfig().customPathConfigList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    matchedMap = null;
                    break;
                }
                Map<String, CacheConfig2> next = it.next();
                if (next.containsKey(innerPath)) {
                    matchedMap = next;
                    break;
                }
            }
            Map matchedConfigs = (Map) matchedMap;
            if (matchedConfigs != null) {
                ownConfig = (CacheConfig2) matchedConfigs.get(innerPath);
            }
            // Without its own entry, a path falls back to its switched root only when swapping is
            // on and allowSwitchRoot is true. The recursive call passes false, so it recurses at most once.
            if (!getConfig().enableSwapPath || ownConfig != null || !allowSwitchRoot) {
                CacheConfig2 computedPathConfig;
                if (ownConfig != null) {
                    CacheConfig config = getConfig();
                    Integer expiredDayLimit = ownConfig.expiredDayLimit;
                    // Each nullable field of the path's entry overrides the global value, and null
                    // falls back to getConfig(); expiredDayLimit here and most fields below follow
                    // this rule.
                    int expiredDays = expiredDayLimit != null ? expiredDayLimit.intValue() : config.expiredDayLimit;
                    long diskCacheSizeLimit = ownConfig.diskCacheSizeLimit;
                    long sizeLimit;
                    // Tag scaling runs only when both base limits are non-zero and the entry has
                    // tags and score tables. Otherwise the entry's size limit and the resolved day
                    // limit pass through unchanged.
                    if (expiredDays != 0 && diskCacheSizeLimit != 0L && ownConfig.ftList != null && ownConfig.ftScoreLimit != null) {
                        int adjustedDays = expiredDays;
                        sizeLimit = diskCacheSizeLimit;
                        // adjust the limits by the user's like score of each content tag of the path
                        for (String ft : ownConfig.ftList) {
                            // A tag is skipped, leaving the limits as they are, when it has no
                            // like score, no score table, or no diskCacheSizeLimit or
                            // expiredDayLimit weight list.
                            if (!getUserLikeMap().containsKey(ft)) {
                                continue;
                            }
                            float likeScore = getUserLikeMap().get(ft);
                            Map ftScoreLimit = ownConfig.ftScoreLimit;
                            Map sizeScoreLimit = (Map) ftScoreLimit.get(ft);
                            if (sizeScoreLimit == null) {
                                continue;
                            }
                            List sizeWeights = (List) sizeScoreLimit.get("diskCacheSizeLimit");
                            if (sizeWeights == null) {
                                continue;
                            }
                            List sortedSizeWeights = CollectionsKt.sortedWith(sizeWeights, new CacheSizeScoreComparator<>());
                            Map dayScoreLimit = (Map) ownConfig.ftScoreLimit.get(ft);
                            if (dayScoreLimit == null) {
                                continue;
                            }
                            List dayWeights = (List) dayScoreLimit.get("expiredDayLimit");
                            if (dayWeights == null) {
                                continue;
                            }
                            List sortedDayWeights = CollectionsKt.sortedWith(dayWeights, new ExpiredDayScoreComparator<>());
                            // The same like score is interpolated separately against the size
                            // weights and the day weights, and each gives its own (factor,
                            // constant) pair.
                            Pair<Float, Float> sizeFactor = interpolateFactor(likeScore, sortedSizeWeights);
                            float sizeMultiplier = sizeFactor.component1();
                            float sizeConstant = sizeFactor.component2();
                            Pair<Float, Float> dayFactor = interpolateFactor(likeScore, sortedDayWeights);
                            float dayMultiplier = dayFactor.component1();
                            float dayConstant = dayFactor.component2();
                            // Each tag's result comes from the unscaled base and can only raise
                            // the limit, because coerceAtLeast keeps the larger value. Example:
                            // base 100, tag A with factor 1.5 and constant 0 gives ceil(150) =
                            // 150; tag B with factor 1.2 gives 120, so the limit stays 150. The
                            // final limit is the largest of the base and all tag results.
                            sizeLimit = RangesKt.coerceAtLeast((long) (float) Math.ceil(sizeMultiplier * diskCacheSizeLimit + sizeConstant), sizeLimit);
                            // Same rule for days. expiredDays is not changed until the loop ends,
                            // so every tag scales the same base.
                            adjustedDays = RangesKt.coerceAtLeast((int) (float) Math.ceil(dayMultiplier * expiredDays + dayConstant), adjustedDays);
                        }
                        expiredDays = adjustedDays;
                    } else {
                        sizeLimit = diskCacheSizeLimit;
                    }
                    Boolean enableClearCache = ownConfig.enableClearCache;
                    boolean clearCache = enableClearCache != null ? enableClearCache.booleanValue() : config.enableClearCache;
                    Boolean enableCleanTriggerThreshold = ownConfig.enableCleanTriggerThreshold;
                    boolean cleanTriggerThreshold = enableCleanTriggerThreshold != null ? enableCleanTriggerThreshold.booleanValue() : config.enableCleanTriggerThreshold;
                    Boolean enableCompressCache = ownConfig.enableCompressCache;
                    boolean compressCache = enableCompressCache != null ? enableCompressCache.booleanValue() : config.enableCompressCache;
                    Double cleanTriggerThresholdFactor = ownConfig.cleanTriggerThresholdFactor;
                    double thresholdFactor = cleanTriggerThresholdFactor != null ? cleanTriggerThresholdFactor.doubleValue() : config.cleanTriggerThresholdFactor;
                    Boolean enableReportCacheStatis = ownConfig.enableReportCacheStatis;
                    boolean reportCacheStatis = enableReportCacheStatis != null ? enableReportCacheStatis.booleanValue() : config.enableReportCacheStatis;
                    Boolean enableReportCacheCleanStatis = ownConfig.enableReportCacheCleanStatis;
                    boolean reportCacheCleanStatis = enableReportCacheCleanStatis != null ? enableReportCacheCleanStatis.booleanValue() : config.enableReportCacheCleanStatis;
                    Integer cleanTriggerThresholdTimeInterval = ownConfig.cleanTriggerThresholdTimeInterval;
                    int thresholdTimeInterval = cleanTriggerThresholdTimeInterval != null ? cleanTriggerThresholdTimeInterval.intValue() : config.cleanTriggerThresholdTimeInterval;
                    Long scanCacheRootpathTimeInterval = ownConfig.scanCacheRootpathTimeInterval;
                    long scanInterval = scanCacheRootpathTimeInterval != null ? scanCacheRootpathTimeInterval.longValue() : config.scanCacheRootpathTimeInterval;
                    Integer statisKeyAccessTimestampInterval = ownConfig.statisKeyAccessTimestampInterval;
                    int accessTimestampInterval = statisKeyAccessTimestampInterval != null ? statisKeyAccessTimestampInterval.intValue() : config.statisKeyAccessTimestampInterval;
                    Double statisKeyAccessCountSampleFactor = ownConfig.statisKeyAccessCountSampleFactor;
                    double accessCountSampleFactor = statisKeyAccessCountSampleFactor != null ? statisKeyAccessCountSampleFactor.doubleValue() : config.statisKeyAccessCountSampleFactor;
                    Double trimExpiredCacheToLimitSizeFactor = ownConfig.trimExpiredCacheToLimitSizeFactor;
                    double trimFactor = trimExpiredCacheToLimitSizeFactor != null ? trimExpiredCacheToLimitSizeFactor.doubleValue() : config.trimExpiredCacheToLimitSizeFactor;
                    // ftList, ftScoreLimit, compressBlackList, lowestSupportAppVersion,
                    // storageType and enableSingleAccessKey are copied from the entry as they are,
                    // with no global fallback.
                    List<String> ftList = ownConfig.ftList;
                    Map ftScoreLimit = ownConfig.ftScoreLimit;
                    int storageType = ownConfig.storageType;
                    Integer statisCacheKeyCount = ownConfig.statisCacheKeyCount;
                    int cacheKeyCount = statisCacheKeyCount != null ? statisCacheKeyCount.intValue() : config.statisCacheKeyCount;
                    Integer cleanOnBackgroundTimeInterval = ownConfig.cleanOnBackgroundTimeInterval;
                    int backgroundInterval = cleanOnBackgroundTimeInterval != null ? cleanOnBackgroundTimeInterval.intValue() : config.cleanOnBackgroundTimeInterval;
                    Long trimExpiredCacheToMinLimitSize = ownConfig.trimExpiredCacheToMinLimitSize;
                    long trimMinLimitSize = trimExpiredCacheToMinLimitSize != null ? trimExpiredCacheToMinLimitSize.longValue() : config.trimExpiredCacheToMinLimitSize;
                    String lowestSupportAppVersion = ownConfig.lowestSupportAppVersion;
                    Double reportCacheCleanReasonSampleFactor = ownConfig.reportCacheCleanReasonSampleFactor;
                    double cleanReasonSampleFactor = reportCacheCleanReasonSampleFactor != null ? reportCacheCleanReasonSampleFactor.doubleValue() : config.reportCacheCleanReasonSampleFactor;
                    Boolean enableReportCleandKeyStatis = ownConfig.enableReportCleandKeyStatis;
                    boolean reportCleandKeyStatis = enableReportCleandKeyStatis != null ? enableReportCleandKeyStatis.booleanValue() : config.enableReportCleandKeyStatis;
                    List<String> compressBlackList = ownConfig.compressBlackList;
                    boolean enableSingleAccessKey = ownConfig.enableSingleAccessKey;
                    computedPathConfig = new CacheConfig2(Boolean.valueOf(clearCache), Boolean.valueOf(cleanTriggerThreshold), Boolean.valueOf(compressCache), sizeLimit, Integer.valueOf(expiredDays), Integer.valueOf(cacheKeyCount), Double.valueOf(thresholdFactor), Boolean.valueOf(reportCacheStatis), Boolean.valueOf(reportCacheCleanStatis), Integer.valueOf(thresholdTimeInterval), Long.valueOf(scanInterval), Integer.valueOf(accessTimestampInterval), Double.valueOf(accessCountSampleFactor), Double.valueOf(trimFactor), storageType, false, ftList, ftScoreLimit, Integer.valueOf(backgroundInterval), Long.valueOf(trimMinLimitSize), lowestSupportAppVersion, Double.valueOf(cleanReasonSampleFactor), Boolean.valueOf(reportCleandKeyStatis), compressBlackList, enableSingleAccessKey, 32768, null);
                } else {
                    // With no entry of its own and no swap fallback taken, a configured path gets
                    // every switch off and both limits at 0. Only the background interval and the
                    // minimum trim size come from the global config.
                    Boolean disabled = Boolean.FALSE;
                    computedPathConfig = new CacheConfig2(disabled, disabled, disabled, 0L, Integer.valueOf(0), null, Double.valueOf(0.0), disabled, disabled, Integer.valueOf(0), Long.valueOf(259200L), Integer.valueOf(5), Double.valueOf(0.01), Double.valueOf(0.5), 0, false, null, null, Integer.valueOf(getConfig().cleanOnBackgroundTimeInterval), Long.valueOf(getConfig().trimExpiredCacheToMinLimitSize), null, Double.valueOf(0.0), disabled, null, false, 26460192, null);
                }
                pathConfigCache.put(rootPath, computedPathConfig);
                // Only debug builds serialize the config and the like map to JSON for the log.
                if (SystemUtil.isDebugBuild()) {
                    KLogger.d("DDCCacheManager", "path is " + rootPath + ", getPathConfig: " + PathUtils.INSTANCE.getGson().toJson(computedPathConfig) + " userLikeMap: " + PathUtils.INSTANCE.getGson().toJson(getUserLikeMap()));
                }
                return computedPathConfig;
            }
            // Resolves the switched root with switching turned off, so the recursion stops after
            // one step. The result is stored under the original path, so both paths share one
            // object. If the switched root is unknown or the manager is disabled, the result is
            // emptyPathConfig, and here it is cached for rootPath.
            CacheConfig2 pathConfig = getPathConfig(PathUtils.INSTANCE.switchRoot(rootPath), false);
            pathConfigCache.put(rootPath, pathConfig);
            return pathConfig;
        }
        return emptyPathConfig;
    }

    /**
     * When bit value 2 is set in defaultMask, allowSwitchRoot takes the default true; requestedPath is always passed.
     */
    public static CacheConfig2 getPathConfig$default(DiskCacheManager diskCacheManager, String requestedPath, boolean allowSwitchRoot, int defaultMask, Object obj) {
        if ((defaultMask & 2) != 0) {
            allowSwitchRoot = true;
        }
        return diskCacheManager.getPathConfig(requestedPath, allowSwitchRoot);
    }

    /**
     * All storage lives in originalSet, and every mutating call goes straight to it. contains and
     * remove accept any Object and return false for non-strings, and contains can also grow the
     * set.
     */
    public static final class PathSet implements Set<String>, KMutableSet {

        /**
         * Held by reference. getPathSet passes the sorted LinkedHashSet, so iteration visits
         * longer paths first, and paths that contains adds later go to the end.
         */
        @NotNull public final Set<String> originalSet;

        @Override public final int size() {
            return originalSet.size();
        }

        @Override public void clear() {
            originalSet.clear();
        }

        @Override public boolean containsAll(@NotNull Collection<? extends Object> elements) {
            return originalSet.containsAll(elements);
        }

        @Override public boolean isEmpty() {
            return originalSet.isEmpty();
        }

        @NotNull
        public Iterator<String> iterator() {
            return originalSet.iterator();
        }

        @Override public boolean removeAll(@NotNull Collection<? extends Object> elements) {
            return originalSet.removeAll(elements);
        }

        @Override public boolean retainAll(@NotNull Collection<? extends Object> elements) {
            return originalSet.retainAll(elements);
        }

        /**
         * Both toArray overloads fill the array by iterating this set, so they see the same
         * elements as iterator().
         */
        @Override public Object[] toArray() {
            return CollectionToArray.toArray(this);
        }

        @Override public <T> T[] toArray(T[] array) {
            return (T[]) CollectionToArray.toArray(this, array);
        }

        public PathSet(@NotNull Set<String> mOriginalSet) {
            originalSet = mOriginalSet;
        }

        public boolean add(@NotNull String element) {
            return originalSet.add(element);
        }

        @Override public boolean addAll(@NotNull Collection<? extends String> elements) {
            return originalSet.addAll(elements);
        }

        public final boolean remove(Object o) {
            if (!(o instanceof String)) {
                return false;
            }
            String pathToRemove = (String) o;
            return originalSet.remove(pathToRemove);
        }

        // A path whose swapped root is configured counts as configured too and is remembered in ddc_extra_paths.
        public final synchronized boolean contains(Object element) {
            // Synchronized on the PathSet, so concurrent lookups of the same new path add and
            // record it one at a time.
            if (!(element instanceof String)) {
                return false;
            }
            String candidatePath = (String) element;
            boolean contains = originalSet.contains(candidatePath);
            if (!contains) {
                // With swapping off, the answer is the plain set lookup.
                if (!DiskCacheManager.INSTANCE.getConfig().enableSwapPath) {
                    return contains;
                }
                String switchRoot = PathUtils.INSTANCE.switchRoot(candidatePath);
                boolean rootContained = originalSet.contains(switchRoot);
                if (rootContained) {
                    // Added in memory first, so the next lookup of this path hits the set
                    // directly; the preference is written only when the stored set lacks the path.
                    originalSet.add(candidatePath);
                    Set<String> stringSet = CacheBlackListSource.INSTANCE.getPrefs().getStringSet("ddc_extra_paths", SetsKt.emptySet());
                    if (stringSet == null) {
                        stringSet = SetsKt.emptySet();
                    }
                    if (!stringSet.contains(candidatePath)) {
                        // A new mutable copy receives the path and is stored back under the same
                        // key.
                        Set<String> updatedPaths = CollectionsKt.toMutableSet(stringSet);
                        updatedPaths.add(candidatePath);
                        EditorCommitter.commit(CacheBlackListSource.INSTANCE.getPrefs().edit().putStringSet("ddc_extra_paths", updatedPaths));
                    }
                }
                // The answer follows whether the swapped root is configured, so a path is accepted
                // through its root even on its first lookup.
                contains = rootContained;
            }
            return contains;
        }
    }
}
