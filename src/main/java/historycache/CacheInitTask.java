/*
 * Loads a manager's stored history into its in-memory LRU cache on whichever thread runs this
 * task. When nothing usable was loaded, it installs a fresh empty cache sized by getMaxSize and
 * persists it.
 */
package historycache;

import androidx.collection.LruCache;

import com.velbeno.utility.Log;

public final class CacheInitTask implements Runnable {
    public final HistoryManagerBase manager;

    public CacheInitTask(HistoryManagerBase historyManagerBase) {
        this.manager = historyManagerBase;
    }

    @Override // java.lang.Runnable
    public final void run() {
        HistoryManagerBase historyManagerBase = this.manager;
        historyManagerBase.memoryCache = historyManagerBase.createCache();
        Log.info("HistoryManager", "initCache");
        if (historyManagerBase.memoryCache != null) {
            Log.info("HistoryManager", "initCache - memoryCacheSize = " + historyManagerBase.memoryCache.size());
        }
        LruCache<String, Long> lruCache = historyManagerBase.memoryCache;
        // A null result (no stored data) and an empty loaded cache are handled alike. A new
        // LruCache of getMaxSize entries replaces it, and saveCache writes it back, so storage
        // then holds an empty cache rather than nothing.
        if (lruCache == null || lruCache.size() == 0) {
            LruCache<String, Long> lruCache2 = new LruCache<>(historyManagerBase.getMaxSize());
            historyManagerBase.memoryCache = lruCache2;
            historyManagerBase.saveCache(lruCache2);
        }
    }
}
