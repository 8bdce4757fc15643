/*
 * Tracks, calibrates and trims dynamic disk caches, with all state held in static maps shared
 * across threads. The static initializer runs first. It resolves the white list of cache paths and
 * wires the switch-config listeners. When the feature is enabled and a user is logged in, it
 * builds one LruCache2 per configured path not yet present and runs a once-per-date pass over the
 * statistics store; it then schedules persistence and logging on a single-thread scheduler and
 * submits a trim job for suppressed directories. Afterwards, callers reach caches through
 * getOrCreateLruCache, report deletions through onFileDeleted, and reconcile stored sizes with
 * disk through calibrateCache and calcDirSize, both of which end in per-key metadata updates.
 */
package diskcache.control;

import android.content.SharedPreferences;

import com.velbeno.utility.KLogger;

import kotlin.text.StringsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.monitor.ActivityUtils;
import app.monitor.MonitorReporter;
import app.monitor.MonitorReporterImpl;
import app.mmkv.MmkvPreferences;

import app.cache.BaseCache;
import app.cache.CacheEntryList;

import app.cache.config.CacheAccessRecord;
import app.cache.config.CacheConfig2;
import app.cache.config.CacheWhiteList;

import app.cache.lru.CacheEntry;
import app.cache.lru.LruCache2;

import app.cachesize.CacheSize;

import app.diskcache.CacheBlackListSource;
import app.diskcache.DiskCacheManager;

import app.lrucache.CacheStaticsStore;
import app.lrucache.LruMetaStore;

import app.path.PathUtils;

import prefs.EditorCommitter;

import app.suppress.SuppressConfig;
import app.suppress.TrimOrderComparator;

import com.kwai.async.AsyncExecutor;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

import env.AppEnvironment;

import threads.ThreadUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.collections.CollectionsKt;

/**
 * Only static state plus methods that read it; instance is the one object created here, and since
 * the static initializer completes before any member is used, callers always see the caches it
 * loaded.
 */
public final class DDCCacheManager {
    @Nullable
    public static List<String> cachePaths;
    // 全局单例
    @NotNull
    public static final DDCCacheManager instance = new DDCCacheManager();
    // LRU 缓存映射表
    @NotNull
    public static final ConcurrentHashMap<String, LruCache2> lruCaches = new ConcurrentHashMap<>();
    @NotNull
    public static final ConcurrentHashMap<String, CacheEntryList> statsCache = new ConcurrentHashMap<>();
    @NotNull
    public static final ConcurrentHashMap<String, BaseCache> configCache = new ConcurrentHashMap<>();
    // 调度器线程池
    @NotNull
    public static final ScheduledThreadPoolExecutor scheduler = new ScheduledThreadPoolExecutor(1, DdcThreadFactory.INSTANCE);
    // 读写锁
    @NotNull
    public static final ReentrantReadWriteLock cacheLock = new ReentrantReadWriteLock();
    // 记录每个路径的最后上报时间
    @NotNull
    public static final ConcurrentHashMap<String, Long> lastAccessReportTimes = new ConcurrentHashMap<>();
    // 在类初始化时加载白名单
    @NotNull
    public static final List<String> whitePaths;
    /**
     * Set when the enabled branch of the static initializer starts loading caches; stays 0 while
     * the disk cache config is disabled.
     */
    public static long startTimeMillis;

    // 静态初始化块：在类首次加载时执行初始化逻辑
    static {
        // The white list is resolved once per process and shared through
        // DiskCacheManager.cachedPaths.
        if (DiskCacheManager.cachedPaths == null) {
            // Filled by exactly one branch below; any exception while reading or parsing the
            // stored JSON yields an empty list rather than the default paths.
            List<String> paths;
            // 获取白名单：优先从配置读取，失败时使用默认值
            try {
                String json = CacheBlackListSource.INSTANCE.getPrefs().getString("AndroidDynamicDiskCacheCleanWhiteList", "");
                if (json != null) {
                    CacheWhiteList cacheWhiteList = PathUtils.INSTANCE.getGson().fromJson(json, CacheWhiteList.class);
                    // A null parse result or a null paths field both fall back to
                    // featureHelper.paths.
                    if (cacheWhiteList != null) {
                        List<String> cacheWhitePaths = cacheWhiteList.paths;
                        if (cacheWhitePaths == null) {
                            cacheWhitePaths = DiskCacheManager.featureHelper.paths;
                        }
                        paths = cacheWhitePaths;
                    } else
                        paths = DiskCacheManager.featureHelper.paths;
                } else {
                    paths = DiskCacheManager.featureHelper.paths;
                }
            } catch (Exception e) {
                paths = CollectionsKt.emptyList();
            }
            PathUtils pathUtils = PathUtils.INSTANCE;
            CacheBlackListSource cacheBlackListSource = CacheBlackListSource.INSTANCE;
            // The /innerPackage and /sdCardPackage prefixes in the configured paths are replaced
            // by the package roots reported by CacheBlackListSource, so later comparisons use the
            // resolved locations.
            DiskCacheManager.cachedPaths = pathUtils.replacePrefixes(paths, "/innerPackage", cacheBlackListSource.getInnerPackageRoot(), "/sdCardPackage", cacheBlackListSource.getSdCardPackageRoot());
        }
        // If cachedPaths was already filled elsewhere in the process, that list is reused
        // unchanged and the stored JSON is not read again.
        whitePaths = DiskCacheManager.cachedPaths;
        KLogger.d("DDCCacheManager", "init");
        DiskCacheManager diskCacheManager = DiskCacheManager.INSTANCE;
        KLogger.d("DDCCacheManager", "init config: " + diskCacheManager.getConfig());

        // 配置已加载时直接回调，否则加入默认来源的等待列表
        // The switch store reads its values from preferences as soon as it is bound, so they are
        // loaded here and the persister is called on the main thread at once.
        DiskCacheSwitchPersister diskCacheSwitchPersister = DiskCacheSwitchPersister.INSTANCE;
        // Posted rather than called inline, so applySwitchConfigs runs on the main thread instead
        // of whichever thread triggers loading of this class.
        ThreadUtils.MAIN.post(() -> diskCacheSwitchPersister.applySwitchConfigs());

        // Both preload listeners are registered whether or not the disk cache config is enabled,
        // so their switches keep arriving while caching is off.
        SwitchConfigManager.get().addListener(
                "AndroidDDCPreloadControlConfig",
                PreloadControlSwitchListener.INSTANCE
        );

        SwitchConfigManager.get().addListener(
                "AndroidDDCPreloadPeopleListConfig",
                PreloadPeopleListSwitchListener.INSTANCE
        );

        // 1. 加载各路径的 LRU 缓存
        if (diskCacheManager.getConfig().enable) {
            startTimeMillis = System.currentTimeMillis();

            // Cache loading and the daily pass run only for a logged-in user; for a guest the
            // storage block below adds a lifecycle observer instead.
            if (QCurrentUser.me().isLogined()) {
                try {
                    for (String path : diskCacheManager.getPathSet()) {
                        ConcurrentHashMap<String, LruCache2> caches = lruCaches;
                        // A path already in lruCaches is skipped, so a cache created earlier
                        // through getOrCreateLruCache is not replaced.
                        if (caches.containsKey(path)) {
                            KLogger.debug("DDCCacheManager", "LRU cache already exists for path: " + path);
                            continue;
                        }
                        CacheConfig2 config = DiskCacheManager.getPathConfig$default(DiskCacheManager.INSTANCE, path, false, 2, null);
                        Integer expiredDayLimit = config.expiredDayLimit;
                        // The capacity of 16 and the null-to-0 day limit match createLruCache, so
                        // caches built here and on demand are configured alike.
                        LruCache2 cache = new LruCache2(16, path, config.diskCacheSizeLimit,
                                expiredDayLimit != null ? expiredDayLimit.intValue() : 0);
                        caches.put(path, cache);
                        LruMetaStore metaStore = LruMetaStore.INSTANCE;
                        String cachePath = cache.cachePath;
                        KLogger.debug("DDCCacheManager",
                                "LRU cache created for path: " + path + " with " + metaStore.getPathCache(cachePath).size() + " entries");
                    }
                    KLogger.d("DDCCacheManager", "All LRU caches loaded");
                } catch (Exception e) {
                    KLogger.error("DDCCacheManager", "Failed to load LRU caches", e);
                }

                // 每天只执行一次的计数与清理
                String lastIncrementTime = CacheBlackListSource.INSTANCE.getPrefs().getString("ddc_key_increment_time", "");
                // The stored date gates the whole pass, so it completes once per value returned by
                // getDateString; today's date is written only at the end, so if something throws
                // first, the pass is attempted again on a later process start.
                String today = PathUtils.INSTANCE.getDateString();
                if (!Intrinsics.areEqual(lastIncrementTime, today)) {
                    // reported latches on the first cache, in map iteration order, whose
                    // checkDailyReport returns true; only that path's _last_report_day counter is
                    // bumped, while later caches are still checked but their results ignored.
                    // Example: A false, B true, C any: B's counter goes from the default -1 to 0
                    // and C gets no update.
                    boolean reported = false;
                    for (Map.Entry<String, LruCache2> entry : lruCaches.entrySet()) {
                        String path = entry.getKey();
                        LruCache2 cache = entry.getValue();
                        if (!reported) {
                            reported = cache.checkDailyReport();
                            if (reported) {
                                CacheBlackListSource source = CacheBlackListSource.INSTANCE;
                                int lastReportDay = source.getPrefs().getInt(path + "_last_report_day", -1);
                                EditorCommitter.apply(source.getPrefs().edit().putInt(path + "_last_report_day", lastReportDay + 1));
                            }
                            continue;
                        }
                        cache.checkDailyReport();
                    }

                    // 未使用天数加一
                    for (String statsPath : CacheStaticsStore.INSTANCE.getPaths()) {
                        // Each statistics entry gains one no-use day per date, guarded by
                        // lastLoginNoUseCountUpdateDate, so repeating the pass on the same date
                        // leaves counts unchanged and only changed entries are saved.
                        Map<String, app.lrucache.CacheEntry> entries = CacheStaticsStore.memoryCache.get(statsPath);
                        if (entries == null) {
                            continue;
                        }
                        for (Map.Entry<String, app.lrucache.CacheEntry> entry : entries.entrySet()) {
                            String key = entry.getKey();
                            app.lrucache.CacheEntry value = entry.getValue();
                            String date = PathUtils.INSTANCE.getDateString();
                            boolean updated;
                            if (!Intrinsics.areEqual(date, value.lastLoginNoUseCountUpdateDate)) {
                                value.loginNoUseCount++;
                                value.lastLoginNoUseCountUpdateDate = date;
                                updated = true;
                            } else {
                                updated = false;
                            }
                            if (updated) {
                                boolean immediatePersistence = DiskCacheManager.INSTANCE.getConfig().immediatePersistence;
                                CacheStaticsStore.INSTANCE.saveEntry(statsPath, key, value, immediatePersistence);
                            }
                        }
                    }

                    // 删除超过过期天数的统计条目
                    for (String statsPath : CacheStaticsStore.INSTANCE.getPaths()) {
                        // Entries whose no-use count is strictly above the path's expiredDayLimit
                        // are dropped; a null or zero limit turns expiry off for that path.
                        // Example: with a limit of 7, an entry at 7 stays and one at 8 is removed.
                        Integer expiredDayLimit = DiskCacheManager.getPathConfig$default(DiskCacheManager.INSTANCE, statsPath, false, 2, null).expiredDayLimit;
                        int dayLimit;
                        if (expiredDayLimit != null) {
                            dayLimit = expiredDayLimit;
                        } else {
                            dayLimit = 0;
                        }
                        if (dayLimit != 0) {
                            Map<String, app.lrucache.CacheEntry> entries = CacheStaticsStore.memoryCache.get(statsPath);
                            if (entries == null) {
                                continue;
                            }
                            // Expired keys are gathered first and removed in a second loop,
                            // keeping removal apart from the entry-set iteration.
                            ArrayList<String> expiredKeys = new ArrayList<>();
                            for (Map.Entry<String, app.lrucache.CacheEntry> entry : entries.entrySet()) {
                                String key = entry.getKey();
                                if (entry.getValue().loginNoUseCount > dayLimit) {
                                    expiredKeys.add(key);
                                }
                            }
                            // Each expired key is removed from the in-memory map, from
                            // pendingUpdates and from the persisted preferences.
                            for (String expiredKey : expiredKeys) {
                                entries.remove(expiredKey);
                                String storeKey = CacheStaticsStore.INSTANCE.buildKey(statsPath, expiredKey);
                                try {
                                    CacheStaticsStore.pendingUpdates.remove(storeKey);
                                    EditorCommitter.apply(CacheStaticsStore.prefs.edit().remove(storeKey));
                                    Map<String, app.lrucache.CacheEntry> pathEntries = CacheStaticsStore.memoryCache.get(statsPath);
                                    if (pathEntries != null) {
                                        pathEntries.remove(expiredKey);
                                    }
                                } catch (Exception e) {
                                    // A failure is logged per key, and the remaining expired keys
                                    // are still processed.
                                    KLogger.error("CacheStaticsStore", "Failed to remove MMKV key: " + storeKey, e);
                                }
                            }
                        }
                    }
                    // The usage report is queued on the single scheduler thread only after the
                    // counts and expiries above are applied.
                    scheduler.execute(CacheUsageReportTask.INSTANCE);
                    EditorCommitter.apply(CacheBlackListSource.INSTANCE.getPrefs().edit().putString("ddc_key_increment_time", today));
                }
            }

            // 初始化缓存条目日志定时打印
            if (AppEnvironment.isLogEnabled()) {
                // Entry logging repeats every 10 seconds after an initial 10-second delay, and
                // only when logging is enabled.
                scheduler.scheduleWithFixedDelay(CacheEntryLogTask.INSTANCE, 10L, 10L, TimeUnit.SECONDS);
            }

            // 初始化存储相关模块
            DDCCacheManager ddcCacheManager = instance;
            KLogger.d("DDCCacheManager", "Starting unified storage modules initialization");
            try {
                // Sits outside the login check, so persistence is scheduled for guests too; guests
                // additionally get AppBackgroundSyncObserver added to the activity lifecycle
                // observers.
                ddcCacheManager.initUnifiedPersistScheduler();
                if (!QCurrentUser.me().isLogined()) {
                    ActivityUtils.lifecycleObservers.add(AppBackgroundSyncObserver.INSTANCE);
                }
                KLogger.d("DDCCacheManager", "Storage modules initialization completed successfully");
            } catch (Exception e) {
                KLogger.error("DDCCacheManager", "Failed to initialize storage modules", e);
            }
        }

        // 2. 初始化自动清理任务
        if (DiskCacheManager.cachedSwitchConfig == null) {
            // The suppress config is parsed once per process and cached on DiskCacheManager; a
            // null JSON or a null parse result falls back to switchConfigHelper.
            String json = CacheBlackListSource.INSTANCE.getPrefs().getString("AndroidDynamicDiskSuppressConfig", "");
            SuppressConfig suppressConfig;
            if (json == null || (suppressConfig = PathUtils.INSTANCE.getGson().fromJson(json, SuppressConfig.class)) == null) {
                suppressConfig = DiskCacheManager.switchConfigHelper;
            }
            DiskCacheManager.cachedSwitchConfig = suppressConfig;
        }
        SuppressConfig suppressConfig11 = DiskCacheManager.cachedSwitchConfig;

        // The trim is submitted only for a logged-in user with at least one config item, and runs
        // on AsyncExecutor rather than on the thread loading this class.
        if (QCurrentUser.me().isLogined() && !suppressConfig11.configItems.isEmpty()) {
            // Captures the config at submission, so a later reassignment of cachedSwitchConfig
            // does not change a trim already queued.
            class SuppressTrimTask extends Lambda implements Function0 {
                private final SuppressConfig suppressConfig;

                SuppressTrimTask(SuppressConfig suppressConfig) {
                    super(0);
                    this.suppressConfig = suppressConfig;
                }

                @Override
                public Object invoke() {
                    // Returns Unit to satisfy Function0; the submitted method reference does not
                    // use the result.
                    trimDirectories();
                    return Unit.INSTANCE;
                }

                // 目录超过 maxSize 时按排序删除文件，直到降到 maxSize 的 90%
                private void trimDirectories() {
                    SuppressConfig suppressConfig = this.suppressConfig;

                    if (!suppressConfig.configItems.isEmpty()) {
                        for (SuppressConfig.ConfigItem configItem : suppressConfig.configItems) {
                            // Items with an empty root path or a non-positive maxSize are skipped,
                            // as are roots that are missing or not directories.
                            if (configItem.rootPath.length() > 0) {
                                long maxSize = configItem.maxSize;
                                if (maxSize > 0) {
                                    String rootPath = configItem.rootPath;
                                    File dir = new File(PathUtils.INSTANCE.toLocalPath(rootPath));
                                    if (dir.exists() && dir.isDirectory()) {
                                        // Size is measured over the whole directory, but only
                                        // regular files directly inside it are deletion
                                        // candidates, so subdirectories count toward currentSize
                                        // yet are never removed.
                                        long currentSize = CacheSize.calculateFileSize(dir);
                                        if (currentSize > maxSize) {
                                            // Trimming goes below the limit to leave headroom.
                                            // Example: maxSize 1000 gives a target of 900; integer
                                            // math rounds down, so maxSize 15 gives 13.
                                            long targetSize = maxSize * 9 / 10;
                                            File[] files = dir.listFiles();
                                            if (files != null) {
                                                List<File> fileList = new ArrayList<>();
                                                for (File file : files) {
                                                    if (file.isFile()) {
                                                        fileList.add(file);
                                                    }
                                                }

                                                // Deletion order comes from TrimOrderComparator; the
                                                // list is not sorted in place.
                                                fileList = CollectionsKt.sortedWith(fileList, new TrimOrderComparator<>());
                                                if (fileList != null) {
                                                    long totalDeleted = 0;

                                                    for (File configItemFile : fileList) {
                                                        // Progress is tracked by subtracting deleted bytes
                                                        // from the initial measurement instead of
                                                        // re-measuring. Example: 1200 bytes, target 900,
                                                        // files of 200, 50 and 100 bytes: after two
                                                        // deletions 950 remains, the third brings it to 850
                                                        // and the next check stops.
                                                        long curSize = currentSize - totalDeleted;
                                                        if (curSize <= targetSize) {
                                                            break;
                                                        }

                                                        long fileSize = configItemFile.length();
                                                        // A file that fails to delete is not counted, and
                                                        // the loop moves on to the next file.
                                                        if (configItemFile.delete()) {
                                                            totalDeleted += fileSize;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            AsyncExecutor.submit(new SuppressTrimTask(suppressConfig11)::invoke);
        }
    }

    /**
     * Persistence is scheduled only for a positive interval, taken in seconds; zero or negative
     * disables it, and each call adds another periodic run.
     */
    public final void initUnifiedPersistScheduler() {
        long interval = DiskCacheManager.INSTANCE.getConfig().saveLRUToDiskTimeInterval;
        if (interval > 0) {
            scheduler.scheduleWithFixedDelay(
                    UnifiedPersistSyncTask.INSTANCE,
                    interval,
                    interval,
                    TimeUnit.SECONDS
            );
            KLogger.d("DDCCacheManager", "Unified persistence scheduler started with interval: " + interval + "s");
        }
    }

    /**
     * Clears hit and miss counts for every configured path with a loaded cache; paths without one
     * are skipped, not created.
     */
    public final void resetHitCounts() {
        for (String path : DiskCacheManager.INSTANCE.getPathSet()) {
            LruCache2 cache = this.getLruCache(path);
            if (cache == null) {
                continue;
            }

            // 重置该缓存中所有条目的命中次数
            LruMetaStore metaStore = LruMetaStore.INSTANCE;
            String cachePath = cache.cachePath;

            Map<String, CacheEntry> entries = metaStore.getPathCache(cachePath);
            for (CacheEntry entry : entries.values()) {
                entry.hitCount = 0;
                entry.missCount = 0;
                metaStore.storeEntry(cachePath, entry, false);
            }
        }
    }

    /**
     * Builds and registers a cache unconditionally, replacing any cache already mapped to the
     * path; getOrCreateLruCache calls it only after a second lookup under a lock.
     */
    public final LruCache2 createLruCache(String path) {
        CacheConfig2 config = DiskCacheManager.getPathConfig$default(DiskCacheManager.INSTANCE, path, false, 2, null);
        // 创建新的 LRU 缓存实例
        LruCache2 cache;
        cache = new LruCache2(
                16,
                path,
                config.diskCacheSizeLimit,
                config.expiredDayLimit != null ? config.expiredDayLimit.intValue() : 0);
        lruCaches.put(path, cache);
        KLogger.debug("DDCCacheManager", "LRU mCache created for path: " + path);
        return cache;
    }

    /**
     * Reconciles a cache with disk. Entries whose file is gone are collected for removal. Existing
     * entries not yet marked isRewNew are re-measured, recorded in statistics and written back.
     * totalSize is then overwritten with the sum over files that still exist.
     */
    public final void calibrateCache(LruCache2 lruCache) {
        String path = lruCache.cachePath;

        long totalDirSize = 0L;          // 目录总大小
        long currentTimestamp = System.currentTimeMillis();
        // Missing keys are removed only after the walk, not while the entries iterator is still in
        // use.
        ArrayList<String> deletedFiles = new ArrayList<>();     // 已不存在的文件 key

        Iterator<CacheEntry> iterator = lruCache.getEntries().iterator();
        while (iterator.hasNext()) {
            CacheEntry cacheItem = iterator.next();
            File file = new File(path, cacheItem.key);

            if (!file.exists()) {
                deletedFiles.add(cacheItem.key);
            } else {
                if (!cacheItem.isRewNew) {
                    long fileSize = CacheSize.calculateFileSize(file);
                    if (fileSize != 0L) {
                        // Files last modified longer ago than caliTime, compared in milliseconds,
                        // are marked isRewNew so later calibrations reuse the stored size.
                        // Example: with caliTime 86400000, a file changed two days ago is marked,
                        // one changed an hour ago is measured again next time.
                        long updateTimestamp = System.currentTimeMillis();
                        cacheItem.fileSize = fileSize;

                        CacheStaticsStore.recordStatistics(CacheStaticsStore.INSTANCE, path, cacheItem.key, fileSize, 0L,
                                0L, 0L, 0L, 0L, true, 248, null);

                        // 文件最后修改时间早于 caliTime 之前时不再重新计算大小
                        if (updateTimestamp - file.lastModified() > DiskCacheManager.INSTANCE.getConfig().caliTime) {
                            cacheItem.isRewNew = true;
                        }

                        lruCache.updateEntry(cacheItem, true);
                    }
                }
                // A measured size of 0 leaves the stored size and flag untouched, and that stored
                // size still counts toward the total.
                totalDirSize += cacheItem.fileSize;
            }
        }
        // 目录大小已校准
        lruCache.totalSize = totalDirSize;

        // 处理已删除的 key
        boolean isAutoCleanEnabled = DiskCacheManager.INSTANCE.isStaticsEnabled();
        // With statistics enabled, each missing key also records the deletion time; otherwise keys
        // are only removed from the LRU cache.
        Iterator<String> it = deletedFiles.iterator();
        if (isAutoCleanEnabled) {
            while (it.hasNext()) {
                String key = it.next();
                lruCache.removeKey(key);
                CacheStaticsStore.recordStatistics(CacheStaticsStore.INSTANCE, path, key, 0L, 0L,
                        currentTimestamp, 0L, 0L, 0L, true, 236, null);
            }
        } else {
            while (it.hasNext()) {
                lruCache.removeKey(it.next());
            }
        }
    }

    /**
     * Returns null for a path without a loaded cache; never creates one.
     */
    public final LruCache2 getLruCache(String path) {
        return lruCaches.get(path);
    }

    /**
     * Double-checked lookup: the first get avoids locking on the common path, and the second get
     * under the map's monitor keeps two synchronized callers from both creating a cache for the
     * same path.
     */
    public final LruCache2 getOrCreateLruCache(String path) {
        ConcurrentHashMap<String, LruCache2> concurrentHashMap = lruCaches;
        Object cache = concurrentHashMap.get(path);
        if (cache == null) {
            synchronized (concurrentHashMap) {
                cache = concurrentHashMap.get(path);
                if (cache == null) {
                    // 不存在，则创建
                    cache = instance.createLruCache(path);
                }
            }
        }

        return (LruCache2) cache;
    }

    /**
     * Logs the payload only when logging is enabled, then always forwards it to the monitor
     * reporter.
     */
    public final void report(String tag, String data) {
        if (AppEnvironment.isLogEnabled()) {
            KLogger.debug("DDCCacheManager", "Reporting " + tag + ": " + data);
        }

        MonitorReporterImpl.INSTANCE.reportKeyValue(tag, data, false);
    }

    /**
     * A key counts as accessed only when the feature is enabled, the path is configured, and its
     * statistics entry has a non-zero last access time; an unknown path or key gives false.
     */
    public final boolean isKeyAccessed(@NotNull String path, @NotNull String key) {
        DiskCacheManager diskCacheManager = DiskCacheManager.INSTANCE;
        boolean enable = diskCacheManager.getConfig().enable;
        boolean accessed = false;
        if (enable && diskCacheManager.getPathSet().contains(path)) {
            Map<String, app.lrucache.CacheEntry> entries = CacheStaticsStore.memoryCache.get(path);
            if (entries != null) {
                app.lrucache.CacheEntry entry = entries.get(key);
                if (entry != null && entry.getLastAccessTime() != 0L) {
                    accessed = true;
                }
            }
        }
        return accessed;
    }

    /**
     * Throttled and sampled per path: a report is sent only when more than
     * statisKeyAccessTimestampInterval seconds (default 5) have passed since the last report, and
     * PathUtils.chance accepts the sample factor (default 0.01).
     */
    public final void reportKeyAccess(String path, String key, boolean isPassive) {
        CacheConfig2 config = DiskCacheManager.getPathConfig$default(DiskCacheManager.INSTANCE, path, false, 2, null);

        ConcurrentHashMap<String, Long> concurrentHashMap = lastAccessReportTimes;
        Number number = concurrentHashMap.get(path);
        if (number == null) {
            // A path never reported starts at 0, so the first call's difference is the full
            // current epoch time and always passes the time gate.
            number = 0L;
        }

        long lastReportTime = number.longValue();
        long currentTimeMillis = System.currentTimeMillis();
        lastReportTime = currentTimeMillis - lastReportTime;

        int statisKeyAccessTimestampInterval = 5;
        double statisKeyAccessCountSampleFactor = 0.01D;
        Integer statisKeyAccessTimestampInterval2 = config.statisKeyAccessTimestampInterval;
        if (statisKeyAccessTimestampInterval2 != null) {
            statisKeyAccessTimestampInterval = statisKeyAccessTimestampInterval2.intValue();
        }

        Double statisKeyAccessCountSampleFactor2 = config.statisKeyAccessCountSampleFactor;
        if (statisKeyAccessCountSampleFactor2 != null) {
            statisKeyAccessCountSampleFactor = statisKeyAccessCountSampleFactor2.doubleValue();
        }

        // Strict comparison in milliseconds: with the default, a call 6 s after the last report
        // passes, one at exactly 5 s does not.
        if (lastReportTime > statisKeyAccessTimestampInterval * 1000) {
            if (PathUtils.INSTANCE.chance(statisKeyAccessCountSampleFactor)) {
                String innerPath = PathUtils.INSTANCE.toInnerPath(path);
                CacheAccessRecord reportData = new CacheAccessRecord(key, innerPath, isPassive);
                String reportJson = PathUtils.INSTANCE.getGson().toJson(reportData);
                report("android_dynamic_disk_cache_key_access_statis", reportJson);
                // The timestamp moves only when a report is sent, so a rejected sample lets the
                // very next call try again.
                concurrentHashMap.put(path, currentTimeMillis);
            }
        }
    }

    /**
     * Only entries already in the metadata store are updated; an unknown key is ignored.
     */
    public final void updateFileSize(String key, long fileSize, LruCache2 cache) {
        CacheEntry entry = LruMetaStore.INSTANCE.getEntry(cache.cachePath, key);
        if (entry == null) {
            return;
        }
        // An unchanged size skips both the cache update and the statistics record.
        if (entry.fileSize != fileSize) {
            entry.fileSize = fileSize;

            cache.updateEntry(entry, false);
            CacheStaticsStore.recordStatistics(CacheStaticsStore.INSTANCE, cache.cachePath, key, fileSize, 0L, 0L, 0L,
                    0L, 0L, false, 504, null);
        }
    }

    /**
     * Handles a delete notice for one key under a path, or for a whole directory when the key is
     * blank; nothing happens while the feature is disabled.
     */
    public final void onFileDeleted(@NotNull String path, @NotNull String key, boolean isPassive) {
        if (!DiskCacheManager.INSTANCE.getConfig().enable) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // A path that is not itself configured is treated as a possible parent: with a blank key
        // it recurses into each configured path strictly below it, otherwise the notice is
        // ignored.
        if (!DiskCacheManager.INSTANCE.getPathSet().contains(path)) {
            // 删除的是白名单路径的上级目录时，逐个清理其下的白名单路径
            if (StringsKt.isBlank(key)) {
                for (String whitePath : DiskCacheManager.INSTANCE.getPathSet()) {
                    if (StringsKt.startsWith(whitePath, path, false)) {
                        int length = path.length();
                        // The slash check rejects sibling prefixes. Example: deleting /data/a
                        // matches /data/a/img but not /data/ab.
                        if (whitePath.length() <= length || whitePath.charAt(length) != '/') {
                            continue;
                        }
                        // Recursing with the configured path and a blank key lands in the
                        // whole-directory branch below.
                        DDCCacheManager.instance.onFileDeleted(whitePath, "", isPassive);
                    }
                }
            }
            return;
        }
        LruCache2 cache = getLruCache(path);
        if (cache == null) {
            return;
        }
        // A blank key means the whole directory is gone: deletion times are recorded for each
        // entry when statistics are on, the path's metadata is cleared, and the cache is
        // unregistered so the next getOrCreateLruCache builds a fresh one.
        if (StringsKt.isBlank(key)) {
            boolean dirFlag = DiskCacheManager.INSTANCE.isStaticsEnabled();
            if (dirFlag) {
                for (Map.Entry<String, CacheEntry> entry : cache.getEntrySet()) {
                    CacheStaticsStore.recordStatistics(CacheStaticsStore.INSTANCE, path, entry.getKey(), 0L,
                            0L, currentTimeMillis, 0L, 0L, 0L, false, 492, null);
                }
            }
            LruCache2 dirCache = lruCaches.get(path);
            if (dirCache != null) {
                String cachePath = dirCache.cachePath;

                // Matching on cachePath plus '|' rather than the bare path keeps keys of a path
                // such as /cache/ab out of a clear for /cache/a.
                String prefix = cachePath + "|";
                ArrayList<String> keysToRemove = new ArrayList<>();

                try {
                    for (String key2 : MmkvPreferences.getAllKeys(LruMetaStore.prefs)) {
                        if (StringsKt.startsWith(key2, prefix, false)) {
                            keysToRemove.add(key2);
                        }
                    }

                    // Removals go through one editor and are applied together; if anything above
                    // throws, the memory cache for the path is left in place.
                    SharedPreferences.Editor editor = LruMetaStore.prefs.edit();
                    for (String remKey : keysToRemove) {
                        editor.remove(remKey);
                    }
                    EditorCommitter.apply(editor);

                    LruMetaStore.mPathMemoryCache.remove(cachePath);
                    KLogger.d("LruMetaStore", "Cleared " + keysToRemove.size() + " entries for path: " + cachePath);
                } catch (Exception e) {
                    KLogger.error("LruMetaStore", "Failed to clear entries for path: " + cachePath, e);
                }
            }
            // The cache is unregistered even when clearing the store failed.
            lruCaches.remove(path);
            return;
        }
        try {
            // A tracked key is removed, with its deletion time recorded when statistics are on; a
            // passive notice for an untracked key records the time but removes nothing.
            boolean isHit = cache.containsKey(key);
            if (isHit || isPassive) {
                if (DiskCacheManager.INSTANCE.isStaticsEnabled()) {
                    CacheStaticsStore.recordStatistics(CacheStaticsStore.INSTANCE, path, key, 0L, 0L, currentTimeMillis, 0L, 0L, 0L, false, 492, null);
                }
                if (isHit) {
                    LruCache2 pathCache = getLruCache(path);
                    if (pathCache != null) {
                        pathCache.removeKey(key);
                    }
                }
            } else {
                // Otherwise findOwnerKey maps the key to another key, and that key's entry gets
                // isRewNew cleared so calibrateCache measures it again.
                String hitKey = cache.findOwnerKey(key);
                if (hitKey == null) {
                    return;
                }
                ensureEntry$default(this, cache, hitKey, true, 0, 8, null);
            }
        } catch (Exception e) {
            // Any exception ends handling silently, leaving the cache as it stood at that point.
            return;
        }
    }

    /**
     * Recursively sums file sizes under rootPath, where relativePath is the node's key relative to
     * the cache root; each node whose relative path is in allKeys has its computed size pushed
     * through updateFileSize. Example: files a (10 bytes) and d/b (5 bytes) give d 5 and a total
     * of 15.
     */
    public final long calcDirSize(String rootPath, String relativePath, Set<String> allKeys, LruCache2 cache) {
        long lastUpdate = 0L;
        File target = new File(rootPath);
        if (!target.exists()) {
            return 0L;
        }
        if (target.isFile()) {
            lastUpdate = target.length();
            if (allKeys.contains(relativePath)) {
                updateFileSize(relativePath, lastUpdate, cache);
            }
            return lastUpdate;
        }
        // Only a top-level directory named trash matches, since deeper ones carry a parent prefix;
        // a file of that name was already counted above.
        if (Intrinsics.areEqual(relativePath, "trash")) {
            return 0L;
        }
        // A null listing is treated as an empty directory, so its size stays 0.
        File[] fileArray = target.listFiles();
        if (fileArray != null) {
            File[] files = fileArray;
            int count = fileArray.length;
            for (int i = 0; i < count; ++i) {
                File file = files[i];
                // An empty relativePath marks the top call, so children get their bare name rather
                // than a leading separator.
                long childSize = Intrinsics.areEqual(relativePath, "")
                        ? DDCCacheManager.instance.calcDirSize(file.getAbsolutePath(), file.getName(), allKeys, cache)
                        : DDCCacheManager.instance.calcDirSize(file.getAbsolutePath(), relativePath
                                + File.separator + file.getName(), allKeys, cache);
                lastUpdate += childSize;
            }
        }
        if (allKeys.contains(relativePath)) {
            updateFileSize(relativePath, lastUpdate, cache);
        }
        return lastUpdate;
    }

    /**
     * Mask bit 4 forces isUpdateSize to false and bit 8 forces initialCount to 0, overriding the
     * passed values. An unknown key gets a new entry with size 0 and the current time, stored only
     * if containsEntry still reports it missing. A known key with isUpdateSize true has isRewNew
     * cleared and is put back for re-measurement.
     */
    public static void ensureEntry$default(DDCCacheManager manager, LruCache2 cache, String key, boolean isUpdateSize, int initialCount, int mask, Object marker) {
        if ((mask & 4) != 0) {
            isUpdateSize = false;
        }
        if ((mask & 8) != 0) {
            initialCount = 0;
        }
        LruMetaStore metastore = LruMetaStore.INSTANCE;
        CacheEntry entry = metastore.getEntry(cache.cachePath, key);
        if (entry == null) {
            CacheEntry newEntry = new CacheEntry(key, 0L, initialCount,
                    System.currentTimeMillis(), false, 0, 0);
            if (!metastore.containsEntry(cache.cachePath, key)) {
                metastore.storeEntry(cache.cachePath, newEntry, false);
            }
        } else {
            if (isUpdateSize) {
                entry.isRewNew = false;
                LruMetaStore.putEntry$default(metastore, cache.cachePath, entry, false, 4, null);
            }
        }
    }
}
