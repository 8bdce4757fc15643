/*
 * Records one read of a cached file. When CacheService is enabled, the read is only queued in
 * pendingOps as a READ OperatedFile. Otherwise, for a path that DiskCacheManager has enabled and
 * lists, it resolves the key and makes sure an LRU entry exists. It then checks the file on disk
 * and reports a hit or a miss to LruMetaStore, DDCCacheManager and CacheStaticsStore.
 */
package cache.service;

import app.diskcache.DiskCacheManager;
import diskcache.control.DDCCacheManager;
import app.cache.lru.LruCache2;
import app.lrucache.CacheStaticsStore;
import app.lrucache.LruMetaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ReadFileTask implements Runnable {
    public final String path;
    public final String key;
    public final boolean isMinCache;

    public ReadFileTask(String path, String key, boolean isMinCache) {
        this.path = path;
        this.key = key;
        this.isMinCache = isMinCache;
    }

    @Override
    public final void run() {
        String path = this.path;
        String key = this.key;
        boolean isMinCache = this.isMinCache;
        Intrinsics.checkNotNullParameter(path, "$path");
        Intrinsics.checkNotNullParameter(key, "$key");
        if (CacheService.instance.isEnabled()) {
            Map<String, List<OperatedFile>> pending = CacheService.pendingOps;
            List<OperatedFile> files = pending.get(path);
            if (files == null) {
                files = new ArrayList<>();
                pending.put(path, files);
            }
            files.add(new OperatedFile(key, "READ", isMinCache));
            return;
        }
        DDCCacheManager manager = DDCCacheManager.instance;
        Objects.requireNonNull(manager);
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(key, "key");
        DiskCacheManager diskCacheManager = DiskCacheManager.INSTANCE;
        // Paths outside the configured set, or a disabled disk cache, make the task a no-op.
        if (diskCacheManager.getConfig().enable && diskCacheManager.getPathSet().contains(path)) {
            LruCache2 lruCache = manager.getOrCreateLruCache(path);
            String cacheKey = key;
            // Min-cache keys and keys the LRU cache already accepts are used as given; any other
            // key is converted by toCacheKey, and a null result skips all recording.
            if (isMinCache || lruCache.isValidKey(key) || (cacheKey = lruCache.toCacheKey(key)) != null) {
                // The file on disk is located with the raw key, even when cacheKey was converted.
                File file = new File(path, key);
                long currentTimeMillis = System.currentTimeMillis();
                DDCCacheManager.ensureEntry$default(manager, lruCache, cacheKey, false, 0, 12, null);
                // An empty directory counts as a miss
                String[] children;
                // A directory whose list() returns null is not treated as empty and falls through
                // to the hit branch.
                if (!file.exists() || (file.isDirectory() && (children = file.list()) != null && children.length == 0)) {
                    Intrinsics.checkNotNullParameter(cacheKey, "key");
                    // Miss: the access is stored as not found in the metadata and reported to the
                    // manager; the statistics get the time in a different argument position than
                    // on a hit.
                    LruMetaStore.INSTANCE.recordAccess(lruCache.cachePath, cacheKey, false, true);
                    manager.reportKeyAccess(path, cacheKey, false);
                    CacheStaticsStore.recordStatistics(CacheStaticsStore.INSTANCE, path, cacheKey, 0L, currentTimeMillis, 0L, currentTimeMillis, 0L, 0L, false, 468, null);
                    return;
                }
                CacheStaticsStore.recordStatistics(CacheStaticsStore.INSTANCE, path, cacheKey, 0L, currentTimeMillis, 0L, 0L, currentTimeMillis, 0L, false, 436, null);
                Intrinsics.checkNotNullParameter(cacheKey, "key");
                LruMetaStore.INSTANCE.recordAccess(lruCache.cachePath, cacheKey, true, true);
                manager.reportKeyAccess(path, cacheKey, true);
            }
        }
    }
}
