/*
 * Chooses which disk cache, an h_2 from the Fresco pipeline factory, serves an image request, and
 * triggers probes for a key. The pair from l() tagged DEFAULT is the fallback. INDEPENDENT
 * requests look up an entry in the factory's CacheStore by the request's d() string and fall back
 * to that default pair when there is none. probeDiskCache logs the key, then calls a(cacheKey) on
 * the chosen caches.
 */
package app.imagecache;

import android.util.Pair;

import ca.h_2;

import com.facebook.cache.common.CacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.image.common.log.Log;

public class DiskCacheUtils {
    /**
     * A null request, DEFAULT or any unlisted choice yields l() with DEFAULT; SMALL yields s().
     */
    @androidx.annotation.NonNull
    public static Pair<h_2, ImageRequest.CacheChoice> resolveCacheChoice(ImageRequest imageRequest) {
        Object result = PatchProxy.applyOneRefs(imageRequest, null, DiskCacheUtils.class, "1");
        if (result != PatchProxyResult.class) {
            return (Pair) result;
        }
        Pair pair = new Pair<>(Fresco.getImagePipelineFactory().l(), ImageRequest.CacheChoice.DEFAULT);
        if (imageRequest == null) {
            return pair;
        }
        ImageRequest.CacheChoice cacheChoice = imageRequest.g();
        switch (cacheChoice) {
            case SMALL:
                return new Pair<>(Fresco.getImagePipelineFactory().s(), ImageRequest.CacheChoice.SMALL);
            case INDEPENDENT:
                Pair<h_2, ImageRequest.CacheChoice> independent = resolveIndependentCache(imageRequest);
                // A null here means the store has no entry for the request's key, so the default
                // pair is used instead.
                return independent != null ? independent : pair;
            case DEFAULT:
            default:
                return pair;
        }
    }

    /**
     * Unlike resolveCacheChoice, SMALL is not routed to s() here: only INDEPENDENT is
     * special-cased, and everything else gets l() with DEFAULT.
     */
    @androidx.annotation.NonNull
    public static Pair<h_2, ImageRequest.CacheChoice> resolveCache(ImageRequest imageRequest) {
        Object result = PatchProxy.applyOneRefs(imageRequest, null, DiskCacheUtils.class, "2");
        if (result != PatchProxyResult.class) {
            return (Pair) result;
        }
        Pair pair = new Pair<>(Fresco.getImagePipelineFactory().l(), ImageRequest.CacheChoice.DEFAULT);
        if (imageRequest != null && imageRequest.g() == ImageRequest.CacheChoice.INDEPENDENT) {
            Pair<h_2, ImageRequest.CacheChoice> independent = resolveIndependentCache(imageRequest);
            return independent != null ? independent : pair;
        }
        return pair;
    }

    /**
     * The request must be non-null because g() is called on it. The method returns null unless the
     * request is INDEPENDENT, its d() key is non-empty, and the store both contains that key and
     * returns a non-null entry.
     */
    public static Pair<h_2, ImageRequest.CacheChoice> resolveIndependentCache(@androidx.annotation.NonNull ImageRequest imageRequest) {
        Object result = PatchProxy.applyOneRefs(imageRequest, null, DiskCacheUtils.class, "3");
        if (result != PatchProxyResult.class) {
            return (Pair) result;
        }
        CacheStore cacheStore = Fresco.getImagePipelineFactory().j();
        if (imageRequest.g() != ImageRequest.CacheChoice.INDEPENDENT) {
            return null;
        }
        if (!imageRequest.d().isEmpty() && cacheStore.contains(imageRequest.d()) && cacheStore.getEntry(imageRequest.d()) != null) {
            return new Pair<>(cacheStore.getEntry(imageRequest.d()), ImageRequest.CacheChoice.INDEPENDENT);
        }
        return null;
    }

    /**
     * cacheKey must be non-null because its a() string is built into the log line before any cache
     * is touched.
     */
    public static void probeDiskCache(h_2 diskCache, CacheKey cacheKey) {
        String tag = "DiskCacheUtils";
        if (PatchProxy.applyVoidTwoRefs(diskCache, cacheKey, null, DiskCacheUtils.class, "5")) {
            return;
        }
        String prefix = "disk cache probing for key: ";
        String suffix = " sync.";
        Log.info(tag, prefix + cacheKey.a() + suffix);
        if (diskCache != null) {
            diskCache.a(cacheKey);
        } else {
            // Without a specific cache, probe both the main and the small disk cache
            Fresco.getImagePipelineFactory().l().a(cacheKey);
            Fresco.getImagePipelineFactory().s().a(cacheKey);
        }
    }
}
