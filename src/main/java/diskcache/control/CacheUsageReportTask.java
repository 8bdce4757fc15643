/*
 * Builds and sends a sampled disk cache usage report. After a sampling check, it walks every
 * configured path, calibrates that path's LruCache2, measures its directory size and merges store
 * statistics, config and the top keys into one CachePathStatistics per path. The records are
 * wrapped as CacheRootUsage in a single CacheUsageReport with the elapsed time, serialized with
 * Gson and reported, and then hit counts are reset so the next report starts from zero. Any
 * exception ends the whole run and is only logged.
 */
package diskcache.control;

import app.cache.config.CacheConfig2;
import app.cache.config.CacheKeyData;
import app.cache.config.CachePathStatistics;
import app.cache.config.CachePathStatisticsKt;
import app.cache.config.CacheRootUsage;
import app.cache.config.CacheUsageReport;

import app.diskcache.CacheBlackListSource;
import app.diskcache.DiskCacheManager;

import app.lrucache.CacheStaticsStore;
import app.lrucache.CacheLimits;
import app.lrucache.LruMetaStore;

import app.path.PathUtils;

import com.google.gson.Gson;
import com.velbeno.utility.KLogger;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.cache.lru.CacheEntry;
import app.cache.lru.LruCache2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class CacheUsageReportTask implements Runnable {
    public static final CacheUsageReportTask INSTANCE = new CacheUsageReportTask();

    @Override
    public final void run() {
        // 上报磁盘文件信息
        DDCCacheManager cacheManager = DDCCacheManager.instance;
        Objects.requireNonNull(cacheManager);
        try {
            // PathUtils.chance with the global sample factor decides whether this run reports at
            // all; a losing draw returns before any disk work.
            if (!PathUtils.INSTANCE.chance(DiskCacheManager.INSTANCE.getConfig().reportCacheStatisSampleFactor)) {
                return;
            }
            ArrayList<CachePathStatistics> pathStatisArray = new ArrayList<>();
            long startTime = System.currentTimeMillis();

            for (String pathName : DiskCacheManager.INSTANCE.getPathSet()){
                // 通过lruchche获取
                LruCache2 lruCache = cacheManager.getLruCache(pathName);
                // A path adds nothing to the report when it has no LruCache2, when reporting is
                // turned off for it, or when its measured size is zero.
                if (lruCache == null) {
                    continue;
                }
                // Calibration runs before the config check, so paths left out of the report are
                // still calibrated.
                cacheManager.calibrateCache(lruCache);
                CacheConfig2 config = DiskCacheManager.getPathConfig$default(DiskCacheManager.INSTANCE, pathName, false, 2, null);
                // Only an explicit Boolean.FALSE skips the path; a null enableReportCacheStatis
                // counts as enabled.
                if (Intrinsics.areEqual(config.enableReportCacheStatis, Boolean.FALSE)) {
                    continue;
                }
                Set<Map.Entry<String, CacheEntry>> pathCache = lruCache.getEntrySet();
                Integer statisCacheKeyCount = config.statisCacheKeyCount;
                // A null statisCacheKeyCount falls back to 100 keys per path.
                int statisCacheKeyCountValue = statisCacheKeyCount != null ? statisCacheKeyCount.intValue() : 100;
                // The metadata store's keys for this cache path are copied into a new set before
                // sizing the directory.
                Set<String> allCacheKeys = CollectionsKt.toSet(((AbstractMap) LruMetaStore.INSTANCE.getPathCache(lruCache.cachePath)).keySet());

                long totalUseSize = cacheManager.calcDirSize(pathName, "", allCacheKeys, lruCache);
                CacheLimits statistics = CacheStaticsStore.INSTANCE.computeStatistics(pathName);
                int lastReportDay = CacheBlackListSource.INSTANCE.getPrefs().getInt(pathName + "_last_report_day", 0);
                if (totalUseSize == 0) {
                    continue;
                }
                String innerPath = PathUtils.INSTANCE.toInnerPath(pathName);
                int size = pathCache.size();
                long expireTime = statistics.getExpireTime();
                // The reported timeout is statistics.timeout plus expireTime, e.g. 300 + 60 = 360.
                long timeout = statistics.timeout + statistics.getExpireTime();
                long diskCacheSizeLimit = config.diskCacheSizeLimit;
                Integer expiredDayLimit = config.expiredDayLimit;
                // 上报天数不超过配置的过期天数
                lastReportDay = lastReportDay >= (expiredDayLimit != null ? expiredDayLimit.intValue() : 0) ? (config.expiredDayLimit != null ? config.expiredDayLimit.intValue() : 0) : lastReportDay;
                int minSize = statistics.getMinSize();
                // This version is maxSize plus minSize, e.g. 20 + 5 = 25; the real
                // statistics.version goes in as statisticsVersion.
                int version = statistics.maxSize + statistics.getMinSize();
                int capacity = statistics.getCapacity();
                // Likewise the reported threshold is statistics.threshold plus capacity, e.g. 80 +
                // 100 = 180.
                int threshold = statistics.threshold + statistics.getCapacity();
                int statisticsVersion = statistics.version;
                ArrayList<CacheKeyData> keyDataArray = new ArrayList<>();
                CachePathStatistics pathStatis = new CachePathStatistics(innerPath, size, expireTime, timeout, totalUseSize, lastReportDay, diskCacheSizeLimit, 0, 0, minSize, version, capacity, threshold, statisticsVersion, config, keyDataArray);
                int totalHitCount = 0;
                int totalMissCount = 0;
                // Entries are ordered by HitRateComparator and only the first
                // statisCacheKeyCountValue are kept, so the path totals cover just those keys;
                // e.g. 250 entries with the default limit give totals from 100 keys.
                List<Map.Entry<String, CacheEntry>> sortedEntries = CollectionsKt.take(CollectionsKt.sortedWith(pathCache, new HitRateComparator()), statisCacheKeyCountValue);
                for (Map.Entry<String, CacheEntry> entry : sortedEntries) {
                    String key = entry.getKey();
                    CacheEntry value = entry.getValue();
                    int hitCount = value.hitCount;
                    totalHitCount += hitCount;
                    int missCount = value.missCount;
                    totalMissCount += missCount;
                    pathStatis.keyDataArray.add(new CacheKeyData(key, hitCount, missCount, value.loginNoUseCount, false, 16, null));
                }
                pathStatis.hitCount = totalHitCount;
                pathStatis.missCount = totalMissCount;
                pathStatisArray.add(pathStatis);
                // 额外上报一份 LRU 维度的统计
                if (config.enableStatisLRUCacheUsage) {
                    // With LRU usage reporting on, a second record is built by withPath from the
                    // same record, named with an _LRU suffix and given its totalUseSizeNotExisted
                    // value.
                    CachePathStatistics lruPathStatis = CachePathStatisticsKt.withPath(pathStatis, innerPath + "_LRU", pathStatis.totalUseSizeNotExisted);
                    pathStatisArray.add(lruPathStatis);
                }
            }
            long timeUsed = System.currentTimeMillis() - startTime;
            // When no path produced a record, nothing is sent and hit counts are not reset.
            if (!pathStatisArray.isEmpty()) {
                Gson gson = PathUtils.INSTANCE.getGson();
                ArrayList<CacheRootUsage> rootUsages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pathStatisArray, 10));
                for (CachePathStatistics pathStatistics : pathStatisArray) {
                    rootUsages.add(new CacheRootUsage(pathStatistics));
                }
                CacheUsageReport record = new CacheUsageReport(rootUsages, timeUsed);
                String json = gson.toJson(record);
                Intrinsics.checkNotNullExpressionValue(json, "reportJson");
                cacheManager.report("android_dynamic_disk_cache_use_statis", json);
                // The reset happens only after report returns, so a failure in serializing or
                // reporting skips it and the counts keep adding up into the next run.
                cacheManager.resetHitCounts();
            }
        } catch (Exception e) {
            KLogger.error("DDCCacheManager", "Failed to report statistics", e);
        }
    }
}
