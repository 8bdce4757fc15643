package cachedefaults;

import com.kwai.framework.cache.CacheRegistry;

import java.util.Collections;
import java.util.List;

/**
 * The usual answers of a cache handler that only knows its size and how to clear itself: all of
 * its cache is cleanable, none is reserved, and trimming clears it.
 */
public final class CacheHandlerDefaults {

    private CacheHandlerDefaults() {
    }

    public static List getCacheFiles(CacheRegistry.CacheHandler handler, boolean force) {
        return Collections.emptyList();
    }

    public static void trimCache(CacheRegistry.CacheHandler handler, boolean force) {
        handler.clearCache(force);
    }

    public static List getCacheDirs(CacheRegistry.CacheHandler handler, boolean force) {
        return Collections.emptyList();
    }

    public static long getCleanableSize(CacheRegistry.CacheHandler handler, boolean force) {
        return handler.getCacheSize();
    }

    public static boolean shouldClean(CacheRegistry.CacheHandler handler, boolean force, boolean strict) {
        return force || handler.getCacheSize() > 0;
    }

    public static List getCleanableFiles(CacheRegistry.CacheHandler handler, boolean force) {
        return handler.getCacheFiles(force);
    }

    public static int getCacheFileCount(CacheRegistry.CacheHandler handler, boolean force) {
        return handler.getCacheFiles(force).size();
    }

    public static long getReservedSize(CacheRegistry.CacheHandler handler, boolean force) {
        return 0;
    }

    public static List getReservedFiles(CacheRegistry.CacheHandler handler, boolean force) {
        return Collections.emptyList();
    }
}
