/*
 * Flushes the pending updates of the cache statistics store and then the LRU metadata store,
 * logging success at info level. An exception from either flush is logged and swallowed, and a
 * failure in the first flush skips the second.
 */
package diskcache.control;

import app.lrucache.CacheStaticsStore;
import app.lrucache.LruMetaStore;

import com.velbeno.utility.KLogger;

public final class UnifiedPersistSyncTask implements Runnable {
    public static final UnifiedPersistSyncTask INSTANCE = new UnifiedPersistSyncTask();

    @Override
    public final void run() {
        DDCCacheManager cacheManager = DDCCacheManager.instance;
        try {
            /**
             * 触发统一的持久化同步
             */
            CacheStaticsStore.INSTANCE.flushPendingUpdates();
            LruMetaStore.INSTANCE.flushPendingUpdates();
            
            KLogger.i("DDCCacheManager", "Unified persistence sync completed");
        } catch (Exception e) {
            KLogger.error("DDCCacheManager", "Failed to perform unified persistence sync", e);
        }
    }
}
