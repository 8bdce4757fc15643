/*
 * Disk-backed Cache that keeps each value as JSON wrapped in a DiskCacheEntry inside a
 * DiskLruCache, stored in a subdirectory named from the encoded cacheKey. The constructor opens
 * the store, and each Cache operation goes through ensureCacheOpen, which reopens it whenever
 * diskLruCache is null. Failures are logged through CacheLogger and turned into neutral results
 * (false, 0, null or no write) rather than thrown IOExceptions. putWithExpiry serializes with
 * GsonRegistry.kwaiGson; get decodes the envelope, deletes it once expired and decodes the payload
 * as the requested Type. Most methods first let PatchProxy answer and return that answer unless it
 * is the PatchProxyResult.class sentinel.
 */
package app.galdania;

import android.text.TextUtils;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.util.KeyEncoder;

import app.gson.GsonRegistry;

import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;

import log.CacheLogger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PoiDiskLruCache<V> implements Cache<V> {

    /**
     * 最大缓存空间
     */
    public final long maxSize;

    /**
     * app 版本号
     */
    public final int appVersion;

    /**
     * Null means the store is not open; ensureCacheOpen reopens it on demand, and clear sets it
     * back to null after deleting the directory.
     */
    public DiskLruCache diskLruCache;

    /**
     * Names the subdirectory only; it is unrelated to the per-entry keys passed to get, put,
     * remove and contains.
     */
    @NotNull
    public final String cacheKey;

    /**
     * Holds the constructor's parent directory joined with KeyEncoder.encode(cacheKey), not the
     * parent itself.
     */
    @NotNull
    public final File cacheDir;

    /**
     * Logged when the store could not be opened and the requested operation is skipped.
     */
    public final void warnNotAvailable() {
        if (PatchProxy.applyVoid(this,PoiDiskLruCache.class,"11"))
        {
            return;
        }
        CacheLogger.log("cache not available");
    }


    /**
     * Returns true at once when a store exists; otherwise tries openCache, so a failed open is
     * retried on every later call.
     */
    public final boolean ensureCacheOpen() {
        Object result = PatchProxy.apply(this,PoiDiskLruCache.class,"12");
        if (result != PatchProxyResult.class)
        {
            return ((Boolean) result).booleanValue();
        }
        boolean isDiskLruCacheNull = this.diskLruCache == null;

        return isDiskLruCacheNull ? openCache():true;
    }

    @Override
    public void clear() {

        if (PatchProxy.applyVoid(this,PoiDiskLruCache.class,"8"))
        {
            return;
        }

        boolean isCacheOpen = this.ensureCacheOpen();
        if (isCacheOpen) {
            try {
                // DiskLruCache.delete closes the store and removes its whole directory, so every
                // entry goes, not just one key.
                this.diskLruCache.delete();
            } catch (IOException e) {
                this.logException(e);
            }
            // Reset even when delete failed, so the next call reopens a fresh store through
            // ensureCacheOpen.
            this.diskLruCache = null;
        } else {
            this.warnNotAvailable();
        }
    }

    public final boolean openCache() {
        Object apply = PatchProxy.apply(this,PoiDiskLruCache.class,"13");
        if (apply != PatchProxyResult.class)
        {
            return  ((Boolean) apply).booleanValue();
        }

        boolean result;
        try {
            // valueCount 1 gives each key a single value at index 0, which get and putWithExpiry
            // use; maxSize is the byte limit past which least recently used entries are evicted,
            // and a changed appVersion makes DiskLruCache discard existing entries.
            DiskLruCache cache = DiskLruCache.open(cacheDir,appVersion,1,maxSize);
            this.diskLruCache = cache;
        } catch (IOException e) {
            this.logException(e);
            result = false;
            return result;
        }

        result = true;

        return result;
    }

    @Override
    public long size() {
        long size;
        Object result = PatchProxy.apply(this,PoiDiskLruCache.class,"9");
        if (result != PatchProxyResult.class)
        {
            return ((Number) result).longValue();
        }
        boolean isCacheOpen = this.ensureCacheOpen();
        if (isCacheOpen) {
            // Bytes currently stored; 0 is also returned when the store cannot open, so that case
            // looks the same as an empty cache.
            size = this.diskLruCache.size();
        } else {
            size = 0L;
        }

        return size;
    }

    @Override
    public void remove(@NotNull String cacheKey) {
        if (PatchProxy.applyVoidOneRefs(cacheKey,this,PoiDiskLruCache.class,"5"))
        {
            return;
        }
        boolean isCacheOpen = this.ensureCacheOpen();
        if (isCacheOpen) {
            try {
                // An absent key makes DiskLruCache return false, and that result is ignored.
                this.diskLruCache.remove(cacheKey);
            } catch (IOException e) {
                this.logException(e);
            }
        } else {
            this.warnNotAvailable();
        }
    }

    public final void logException(Exception exception) {

        if (PatchProxy.applyVoidOneRefs(exception,this,PoiDiskLruCache.class,"10"))
        {
            return;
        }

        String logContent = exception.getMessage();
        // Exceptions without a message are logged with the fixed fallback text instead.
        if (logContent == null) {
            logContent = "cache exception";
        }
        CacheLogger.log(logContent);
    }

    @Override
    public boolean contains(@NotNull String cacheKey) {
        Object resultContains = PatchProxy.applyOneRefs(cacheKey,this,PoiDiskLruCache.class,"7");
        if (resultContains != PatchProxyResult.class)
        {
            return (Boolean)resultContains;
        }
        boolean isCacheOpen = this.ensureCacheOpen();

        if (isCacheOpen) {
            // 快照用完即关闭
            try (DiskLruCache.Snapshot cacheValue = diskLruCache.get(cacheKey)) {
                // Only presence is checked, not expiry, so contains can be true for an entry that
                // get would delete and report as null.
                if (cacheValue != null) {
                    return true;
                }
            } catch (IOException e) {
                logException(e);
            }
        } else {
            warnNotAvailable();
        }

        return false;
    }

    @Override
    @Nullable
    public V get(@NotNull String cacheKey, @NotNull Type type) {
        Object result = PatchProxy.applyTwoRefs(cacheKey,type,this,PoiDiskLruCache.class,"6");
        if (result != PatchProxyResult.class) {
            return (V) result;
        }

        boolean isCacheOpen = this.ensureCacheOpen();
        if (isCacheOpen) {
            try (DiskLruCache.Snapshot cacheValue = this.diskLruCache.get(cacheKey)) {
                if (cacheValue != null) {
                    Object realResult;
                    // Slot 0 holds the whole DiskCacheEntry JSON written by putWithExpiry.
                    String jsonValue = cacheValue.getString(0);
                    DiskCacheEntry cacheEntry = GsonRegistry.kwaiGson.fromJson(jsonValue, DiskCacheEntry.class);

                    // An expiry of 0 means the entry never expires. Example: stored expiry 1060000
                    // and current time 1070000 make the entry stale, so it is removed and null
                    // returned.
                    if (cacheEntry.getExpiredDate() > 0L && System.currentTimeMillis() > cacheEntry.getExpiredDate()) {
                        remove(cacheKey);
                        realResult = null;
                    } else {
                        realResult = GsonRegistry.kwaiGson.fromJson(cacheEntry.entryJson, type);
                    }

                    // The unchecked cast relies on the caller passing a Type that matches V.
                    return (V) realResult;
                }
            } catch (IOException | RuntimeException e) {
                logException(e);
            }
        } else {
            warnNotAvailable();
        }

        return null;
    }

    @Override
    public void put(@NotNull String cacheKey, V obj, @NotNull Type type) {
        if (PatchProxy.applyVoidThreeRefs(cacheKey,obj,type,this,PoiDiskLruCache.class,"1"))
        {
            return;
        }
        // Expiry 0 stores the entry with no expiry.
        long defaultExpire = 0L;
        putWithExpiry(cacheKey, obj, type, defaultExpire);
    }

    public PoiDiskLruCache(@NotNull String cacheKey, @NotNull File cacheDir, long maxSize, int appVersion) {
        super();
        this.cacheKey = cacheKey;
        this.maxSize = maxSize;
        this.appVersion = appVersion;


        // The key names a subdirectory through KeyEncoder, so an empty key is rejected; each key
        // gets its own DiskLruCache directory.
        if (!! TextUtils.isEmpty(this.cacheKey)) {
            throw new IllegalArgumentException("PoiDiskLruCache cacheKey can't be null".toString());
        } else {
            this.cacheDir = new File(cacheDir, KeyEncoder.encode(this.cacheKey));
            // A failed open here is only logged; the object is still built and later calls retry
            // the open.
            this.openCache();
        }
    }

    @Override
    public void putWithExpiry(@NotNull String cacheKey, V obj, @NotNull Type type, long expiredDate) {
        if (PatchProxy.isSupport(PoiDiskLruCache.class) && PatchProxy.applyVoidFourRefs(cacheKey,obj,type,expiredDate,this,PoiDiskLruCache.class,"2"))
        {
            return;
        }
        boolean isCacheOpen = this.ensureCacheOpen();
        if (isCacheOpen) {
            DiskLruCache.Editor editor = null;
            try {
                // The edit opened here must end in commit or abortUnlessCommitted.
                editor = this.diskLruCache.edit(cacheKey);
                String readlJsonStr = GsonRegistry.kwaiGson.toJson(obj, type);
                long defaultExpire = 0L;
                // expiredDate is a duration added to the current time. Example: 60000 at time
                // 1000000 stores 1060000; zero or negative stores 0, meaning no expiry.
                long realExpireTimestamp = expiredDate > defaultExpire ? System.currentTimeMillis() + expiredDate : defaultExpire;
                // Mask 4 makes DiskCacheEntry store cacheVersion 1 in place of the 0 passed.
                String wrappedJsonStr = GsonRegistry.kwaiGson.toJson(new DiskCacheEntry(readlJsonStr, realExpireTimestamp, 0, 4, (DefaultConstructorMarker)null), DiskCacheEntry.class);
                editor.set(0, wrappedJsonStr);
                editor.commit();
            } catch (IOException e) {
                if (editor != null) {
                    // Aborting releases the key's pending edit so later writes to that key can
                    // proceed.
                    editor.abortUnlessCommitted();
                }
                logException(e);
            }
        } else {
            warnNotAvailable();
        }

    }
}
