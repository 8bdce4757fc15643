/*
 * Static helpers that a CacheRegistry.CacheHandler can call from its own members: each forwards
 * the handler and its force flag unchanged to one StorageCleanUtils method and returns that
 * answer, adding no logic of its own.
 */
package cachedefaults;

import com.kwai.framework.cache.CacheRegistry;

import java.util.List;

import app.cache.report.StorageCleanUtils;

/**
 * The usual answers of a cache handler that only knows its size and how to clear itself: those of
 * app.cache.report.StorageCleanUtils, under CacheRegistry.CacheHandler's member names.
 */
public final class CacheHandlerDefaults {

    /**
     * Only static helpers, so the class is never instantiated.
     */
    private CacheHandlerDefaults() {
    }

    /**
     * The list helpers return raw Lists exactly as StorageCleanUtils gives them; no element type
     * is fixed here.
     */
    public static List getCacheFiles(CacheRegistry.CacheHandler handler, boolean force) {
        return StorageCleanUtils.getFiles(handler, force);
    }

    public static void trimCache(CacheRegistry.CacheHandler handler, boolean force) {
        StorageCleanUtils.cleanFiles(handler, force);
    }

    public static List getCacheDirs(CacheRegistry.CacheHandler handler, boolean force) {
        return StorageCleanUtils.getCorePaths(handler, force);
    }

    public static long getCleanableSize(CacheRegistry.CacheHandler handler, boolean force) {
        return StorageCleanUtils.getCleanableSizeBytes(handler, force);
    }

    /**
     * The one helper with a second flag; strict is passed on right after force.
     */
    public static boolean shouldClean(CacheRegistry.CacheHandler handler, boolean force, boolean strict) {
        return StorageCleanUtils.shouldClean(handler, force, strict);
    }

    public static List getCleanableFiles(CacheRegistry.CacheHandler handler, boolean force) {
        return StorageCleanUtils.getCleanablePaths(handler, force);
    }

    public static int getCacheFileCount(CacheRegistry.CacheHandler handler, boolean force) {
        return StorageCleanUtils.getQosLevel(handler, force);
    }

    public static long getReservedSize(CacheRegistry.CacheHandler handler, boolean force) {
        return StorageCleanUtils.getSizeBytes(handler, force);
    }

    public static List getReservedFiles(CacheRegistry.CacheHandler handler, boolean force) {
        return StorageCleanUtils.getWhitePaths(handler, force);
    }
}
