package app.imagecache;

import com.facebook.cache.common.CacheKey;
import com.velbeno.image.cache.CacheManager;

/**
 * Stores the converted info under key.getUriString(). Conversion happens in run, so it reads the info's state
 * at that time.
 */
public final class PutEntryTask implements Runnable {
    public final CacheManager cache;
    public final CacheKey key;
    public final CacheItemInfo entry;

    public PutEntryTask(CacheManager cacheManager, CacheKey key, CacheItemInfo cacheItemInfo) {
        this.cache = cacheManager;
        this.key = key;
        this.entry = cacheItemInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CacheManager cacheManager = this.cache;
        CacheKey key = this.key;
        CacheItemInfo info = this.entry;
        cacheManager.entries.put(key.getUriString(), cacheManager.converter.convert(info));
    }
}
