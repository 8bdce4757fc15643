/*
 * Debug task that walks every path-to-LruCache2 entry in DDCCacheManager.lruCaches and logs the
 * path, the cache's entry set and its totalSize; it only reads that shared map and changes
 * nothing.
 */
package diskcache.control;

import com.velbeno.utility.KLogger;

import java.util.Map;
import java.util.Set;

import app.cache.lru.LruCache2;

public final class CacheEntryLogTask implements Runnable {
    public static final CacheEntryLogTask INSTANCE = new CacheEntryLogTask();
    @Override
    public final void run() {
        Set<Map.Entry<String, LruCache2>> entries = DDCCacheManager.lruCaches.entrySet();
        for (Map.Entry<String, LruCache2> entry : entries) {
            String key = entry.getKey();
            LruCache2 lruEntry = entry.getValue();
            KLogger.d("DDCCacheManager", "path is " + key + ", lruEntry is " + lruEntry.getEntrySet() + ", mTotalUsedSize is " + lruEntry.totalSize);
        }
    }
}
