package com.velbeno.image.cache;

import app.imagecache.RetryContinuation;

import bolts.Task;

import com.facebook.cache.common.CacheKey;
import com.facebook.imagepipeline.cache.BufferedDiskCache;

import java.util.List;

/**
 * Looks for an image of the cold start in the disk caches: the caches are probed one after the
 * other until one holds the key.
 */
public class ColdStartCacheManager {

    /** Probes the cache at attempt and, on a miss, the ones after it; TRUE once one holds key. */
    @SuppressWarnings("unchecked")
    public Task<Boolean> probeAt(List<BufferedDiskCache> caches, int attempt, CacheKey key) {
        if (attempt >= caches.size()) {
            return Task.forResult(Boolean.FALSE);
        }
        return caches.get(attempt).contains(key).continueWithTask(new RetryContinuation(this, caches, attempt, key));
    }
}
