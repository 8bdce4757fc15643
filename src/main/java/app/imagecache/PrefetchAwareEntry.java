/*
 * Builds a Fresco bitmap memory cache key that can carry extra attributes read back by name. When
 * the caller context is a PrefetchBitmapContainer, the values taken from it land in the key's own
 * KeyedCache, and getFromMemory looks them up by string.
 */
package app.imagecache;

import com.facebook.cache.common.CacheKey;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import com.facebook.imagepipeline.cache.BitmapMemoryCacheKey;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.common.RotationOptions;

import qa.PrefetchBitmapContainer;

/**
 * Passes a PrefetchBitmapContainer's getCallerContext() to the base class instead of the object itself, and keeps its is_prefetch
 * flag and cache choice.
 */
public class PrefetchAwareEntry extends BitmapMemoryCacheKey {
    /**
     * Only two keys are ever written here: is_prefetch, a Boolean, and bitmap_memory_cache_choice,
     * the choice's name string. Both are written only for wrapped contexts, so any other lookup
     * returns null.
     */
    public KeyedCache<Object> memoryCache;

    public PrefetchAwareEntry(String source, ResizeOptions sizeOptions, RotationOptions rotationOptions, ImageDecodeOptions decodeOptions, CacheKey cacheKey, String name, Object callerContext) {
        super(source, sizeOptions, rotationOptions, decodeOptions, cacheKey, name, callerContext instanceof PrefetchBitmapContainer ? ((PrefetchBitmapContainer) callerContext).getCallerContext() : callerContext);
        boolean wrapped = callerContext instanceof PrefetchBitmapContainer;
        this.memoryCache = new KeyedCache<>();
        if (wrapped) {
            PrefetchBitmapContainer prefetchBitmapContainer = (PrefetchBitmapContainer) callerContext;
            // getMemoryCacheChoice().getName() must be non-null, because the backing
            // ConcurrentHashMap rejects null values.
            this.memoryCache.put("is_prefetch", Boolean.valueOf(prefetchBitmapContainer.isPrefetch()));
            this.memoryCache.put("bitmap_memory_cache_choice", prefetchBitmapContainer.getMemoryCacheChoice().getName());
        }
    }

    public Object getFromMemory(String key) {
        Object result = PatchProxy.applyOneRefs(key, this, PrefetchAwareEntry.class, "1");
        if (result != PatchProxyResult.class) {
            return result;
        }
        return this.memoryCache.get(key);
    }
}
