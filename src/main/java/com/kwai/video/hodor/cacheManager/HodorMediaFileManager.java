/*
 * Reports and trims the media cache for the BaseCache contract: size, root path and byte limit
 * come from Hodor and HodorConfig, and each cleanup method checks its argument, checks
 * CacheService.instance.isCacheable(getRootPath()) and then hands eviction to Hodor.instance().
 * Most methods first ask PatchProxy and return its value whenever that value is not the
 * PatchProxyResult.class marker. nativeCreateFileCallback passes file-creation events on to the
 * static callback registered through setMediaCreateFileCallback.
 */
package com.kwai.video.hodor.cacheManager;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.video.hodor.Hodor;
import com.kwai.video.hodor.HodorConfig;

import java.io.IOException;

import app.cache.BaseCache;

import cache.service.CacheService;

/**
 * 缓存管理。
 * A class handling files under MediaDirFullPath directory.
 */
public class HodorMediaFileManager extends BaseCache {

    /**
     * Shared statically; it stays null until a non-null callback is set, and nothing here resets
     * it.
     */
    public static HodorMediaFileManager.MediaCreateFileCallback mMediaCreateFileCallback = null;

    /**
     * 设置创建文件callback
     * Set the callback for create file.
     */
    public static void setMediaCreateFileCallback(HodorMediaFileManager.MediaCreateFileCallback callback) {
        // A null argument is ignored, so the previously registered callback keeps receiving
        // events.
        if (callback != null) {
            mMediaCreateFileCallback = callback;
        }
    }

    /**
     * 当前占用空间
     */
    @Override
    public long currentCachedSize() {
        // A value other than the PatchProxyResult.class marker replaces the Hodor query below.
        Object apply = PatchProxy.apply(this, HodorMediaFileManager.class, "3");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).longValue();
        }
        return Hodor.statEvictStrategyCacheSize(0, 1);
    }

    @Override
    public String getRootPath() {
        Object apply = PatchProxy.apply(this, HodorMediaFileManager.class, "2");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        return HodorConfig.getMediaDirFullPath();
    }

    /**
     * 最大占用空间限制
     */
    @Override
    public long maxLimitCachedSize() {
        Object apply = PatchProxy.apply(this, HodorMediaFileManager.class, "4");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).longValue();
        }
        return HodorConfig.getMediaCacheBytesLimit();
    }

    @Override
    public long maxLimitCachedItemCount() {
        return 0;
    }

    @Override
    public int mExpiredDayLimit() {
        Object apply = PatchProxy.apply(this, HodorMediaFileManager.class, "5");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        // Falls back to 0 days when there is no path config.
        return getPathConfig() != null ? getPathConfig().expiredDayLimit : 0;
    }

    /**
     * 创建文件回调，转发给已设置的callback
     */
    public static void nativeCreateFileCallback(String path, String fileName, int category, boolean createNewFile) throws IOException {
        // A true result from applyVoidFourRefs skips the forwarding; the primitives are boxed so
        // they can be passed as references.
        if (PatchProxy.isSupport(HodorMediaFileManager.class) && PatchProxy.applyVoidFourRefs(path, fileName, Integer.valueOf(category), Boolean.valueOf(createNewFile), null, HodorMediaFileManager.class, "1")) {
            return;
        }
        // Without a registered callback the event is dropped; an IOException thrown by the
        // callback propagates to the caller.
        if (mMediaCreateFileCallback != null) {
            mMediaCreateFileCallback.onCallback(path, fileName, category, createNewFile);
        }
    }

    /**
     * 清理一定大小的缓存。
     */
    @Override
    public void cleanCacheToFitCost(long maxCleanCacheSize) {
        if (PatchProxy.applyVoidLong(HodorMediaFileManager.class, "6", this, maxCleanCacheSize)) {
            return;
        }
        // Negative sizes are ignored, while 0 still reaches the eviction call.
        if (maxCleanCacheSize < 0) return;
        if (CacheService.instance.isCacheable(getRootPath())) {
            Hodor.instance().evictCacheToLimitSizeByStrategy(1, maxCleanCacheSize);
        }
    }

    @Override
    public void cleanCacheOlderThanDay(int deleteDayCount) {
        if (PatchProxy.applyVoidInt(HodorMediaFileManager.class, "7", this, deleteDayCount)) {
            return;
        }
        if (deleteDayCount <= 0) return;
        if (CacheService.instance.isCacheable(getRootPath())) {
            // Days become seconds in int arithmetic, e.g. 7 * 86400 = 604800; the product stays
            // exact only up to 24855 days.
            Hodor.instance().cleanEvictStrategyCacheOlderThanSeconds(0, 1, "", deleteDayCount * 24 * 60 * 60);
        }
    }

    @Override
    public void cleanCacheOlderThanSeconds(double deleteSecondsCount) {
        if (PatchProxy.applyVoidDouble(HodorMediaFileManager.class, "8", this, deleteSecondsCount)) {
            return;
        }
        // Non-positive values are ignored; fractional seconds pass through unchanged.
        if (deleteSecondsCount <= 0) return;
        if (CacheService.instance.isCacheable(getRootPath())) {
            Hodor.instance().cleanEvictStrategyCacheOlderThanSeconds(0, 1, "", deleteSecondsCount);
        }
    }

    public static abstract class MediaCreateFileCallback {
        public abstract void onCallback(String path, String fileName, int category, boolean createNewFile) throws IOException;
    }
}
