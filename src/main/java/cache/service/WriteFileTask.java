/*
 * Records one write of a cached file. When CacheService is enabled, the write is only queued in
 * pendingOps as a WRITE OperatedFile. Otherwise, for an enabled and listed path, it ensures an LRU
 * entry for the key, invalidates the stored metadata entry and records a write timestamp. If
 * noStats is set, it only writes a statistics record whose timestamps are all zero.
 */
package cache.service;

import app.diskcache.DiskCacheManager;
import diskcache.control.DDCCacheManager;
import app.cache.lru.CacheEntry;
import app.cache.lru.LruCache2;
import app.lrucache.CacheStaticsStore;
import app.lrucache.LruMetaStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class WriteFileTask implements Runnable {

    public final String path;

    public final String key;

    public final boolean isMinCache;

    /**
     * When true, the metadata entry is left untouched and no write time is recorded.
     */
    public final boolean noStats;

    public WriteFileTask(String path, String key, boolean isMinCache, boolean noStats) {
        this.path = path;
        this.key = key;
        this.isMinCache = isMinCache;
        this.noStats = noStats;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String path = this.path;
        String key = this.key;
        boolean isMinCache = this.isMinCache;
        boolean noStats = this.noStats;
        Intrinsics.checkNotNullParameter(path, "$path");
        Intrinsics.checkNotNullParameter(key, "$key");
        if (CacheService.instance.isEnabled()) {
            Map<String, List<OperatedFile>> pending = CacheService.pendingOps;
            List<OperatedFile> files = pending.get(path);
            if (files == null) {
                files = new ArrayList<>();
                pending.put(path, files);
            }
            files.add(new OperatedFile(key, "WRITE", isMinCache));
            return;
        }
        DDCCacheManager manager = DDCCacheManager.instance;
        Objects.requireNonNull(manager);
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(key, "key");
        DiskCacheManager diskCacheManager = DiskCacheManager.INSTANCE;
        // Nothing happens for paths outside the configured set or when the disk cache is off.
        if (diskCacheManager.getConfig().enable && diskCacheManager.getPathSet().contains(path)) {
            LruCache2 lruCache = manager.getOrCreateLruCache(path);
            try {
                // Min-cache keys are used as they are; the branch below first converts other keys
                // and stops if toCacheKey returns null.
                if (isMinCache) {
                    DDCCacheManager.ensureEntry$default(manager, lruCache, key, true, 0, 8, null);
                    if (!noStats) {
                        Intrinsics.checkNotNullParameter(key, "key");
                        LruMetaStore lruMetaStore = LruMetaStore.INSTANCE;
                        CacheEntry entry = lruMetaStore.getEntry(lruCache.cachePath, key);
                        // A missing metadata entry skips the invalidation, but the write time is
                        // still recorded.
                        if (entry != null) {
                            // The entry is invalidated and then written back, so the store holds
                            // the invalidated copy.
                            entry.invalidate();
                            LruMetaStore.putEntry$default(lruMetaStore, lruCache.cachePath, entry, false, 4, null);
                        }
                        CacheStaticsStore.recordStatistics(CacheStaticsStore.INSTANCE, path, key, 0L, 0L, 0L, 0L, 0L, System.currentTimeMillis(), false, 380, null);
                        return;
                    }
                    // noStats path: statistics are still recorded, but with every timestamp zero.
                    CacheStaticsStore.recordStatistics(CacheStaticsStore.INSTANCE, path, key, 0L, 0L, 0L, 0L, 0L, 0L, false, 508, null);
                    return;
                }
                // Non-min keys go through toCacheKey; a null result drops the write without any
                // recording.
                String cacheKey = lruCache.toCacheKey(key);
                if (cacheKey == null) {
                    return;
                }
                DDCCacheManager.ensureEntry$default(manager, lruCache, cacheKey, true, 0, 8, null);
                if (!noStats) {
                    Intrinsics.checkNotNullParameter(cacheKey, "key");
                    LruMetaStore metaStore = LruMetaStore.INSTANCE;
                    CacheEntry cacheKeyEntry = metaStore.getEntry(lruCache.cachePath, cacheKey);
                    if (cacheKeyEntry != null) {
                        cacheKeyEntry.invalidate();
                        LruMetaStore.putEntry$default(metaStore, lruCache.cachePath, cacheKeyEntry, false, 4, null);
                    }
                    CacheStaticsStore.recordStatistics(CacheStaticsStore.INSTANCE, path, cacheKey, 0L, 0L, 0L, 0L, 0L, System.currentTimeMillis(), false, 380, null);
                    return;
                }
                CacheStaticsStore.recordStatistics(CacheStaticsStore.INSTANCE, path, cacheKey, 0L, 0L, 0L, 0L, 0L, 0L, false, 508, null);
            } catch (Exception ignored) {
            }
        }
    }
}
