/*
 * Supplies a fresh LRU cache with String keys and a maximum size of 32 as a Kotlin no-argument
 * function. PerformanceOptManager passes the shared INSTANCE to kotlin.lazy, so the cache is built
 * on first access.
 */
package yoda.cache;

import androidx.collection.LruCache;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

public final class LruCacheFactory extends Lambda<LruCache<String, Object>> implements kotlin.jvm.functions.Function0<LruCache<String, Object>> {
    public static final LruCacheFactory INSTANCE = new LruCacheFactory();

    public LruCacheFactory() {
        super(0);
    }

    @Override
    @NotNull
    public final LruCache<String, Object> invoke() {
        Object apply = PatchProxy.apply(this, LruCacheFactory.class, "1");
        return apply != PatchProxyResult.class ? (LruCache) apply : new LruCache<>(32);
    }
}
