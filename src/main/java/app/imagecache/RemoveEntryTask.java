package app.imagecache;

import com.velbeno.image.cache.CacheManager;

/**
 * The key must equal the string PutEntryTask stored, key.getUriString() of the CacheKey.
 */
public final class RemoveEntryTask implements Runnable {
    public final CacheManager cache;
    public final String key;

    public RemoveEntryTask(CacheManager cacheManager, String entryKey) {
        this.cache = cacheManager;
        this.key = entryKey;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.cache.entries.remove(this.key);
    }
}
