package app.cache.lru;

import java.io.File;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.lrucache.LruMetaStore;

import prefs.EditorCommitter;

/**
 * The LRU view of one white-listed cache root. Its entries are the ones LruMetaStore keeps for the
 * root, so an entry saved there is seen here at once. Keys are paths relative to the root.
 */
public final class LruCache2 {

    public final int initialCapacity;
    /** The cache root, also the path LruMetaStore keeps its entries under. */
    public final String cachePath;
    public final long sizeLimit;
    public final int expiredDayLimit;
    /** Bytes used under the root, as the last calibration measured them. */
    public long totalSize;

    public LruCache2(int initialCapacity, String cachePath, long sizeLimit, int expiredDayLimit) {
        this.initialCapacity = initialCapacity;
        this.cachePath = cachePath;
        this.sizeLimit = sizeLimit;
        this.expiredDayLimit = expiredDayLimit;
    }

    private ConcurrentHashMap<String, CacheEntry> map() {
        return LruMetaStore.INSTANCE.getPathCache(cachePath);
    }

    public Collection<CacheEntry> getEntries() {
        return map().values();
    }

    public Set<Map.Entry<String, CacheEntry>> getEntrySet() {
        return map().entrySet();
    }

    public boolean containsKey(String key) {
        return map().containsKey(key);
    }

    public void updateEntry(CacheEntry entry, boolean immediate) {
        LruMetaStore.INSTANCE.storeEntry(cachePath, entry, immediate);
    }

    /** Drops the key from memory, from the pending writes and from the stored entries. */
    public void removeKey(String key) {
        LruMetaStore store = LruMetaStore.INSTANCE;
        String storeKey = store.buildKey(cachePath, key);
        map().remove(key);
        LruMetaStore.mPendingUpdates.remove(storeKey);
        EditorCommitter.apply(LruMetaStore.prefs.edit().remove(storeKey));
    }

    /** A key is tracked as it is when the cache already holds it. */
    public boolean isValidKey(String key) {
        return containsKey(key);
    }

    /**
     * The tracked key that holds the path (a folder key that the path lies under), else the
     * path's first segment; null for an empty path.
     */
    public String toCacheKey(String path) {
        String trimmed = path;
        while (trimmed.startsWith(File.separator)) {
            trimmed = trimmed.substring(1);
        }
        String owner = findOwnerKey(trimmed);
        if (owner != null) {
            return owner;
        }
        if (trimmed.isEmpty()) {
            return null;
        }
        int end = trimmed.indexOf(File.separatorChar);
        return end < 0 ? trimmed : trimmed.substring(0, end);
    }

    /** The longest tracked key that the path lies under, or null. */
    public String findOwnerKey(String path) {
        String owner = null;
        for (String key : map().keySet()) {
            if (path.startsWith(key + File.separator) && (owner == null || key.length() > owner.length())) {
                owner = key;
            }
        }
        return owner;
    }

    /** A cache that holds entries counts toward the day's usage report. */
    public boolean checkDailyReport() {
        return !map().isEmpty();
    }
}
