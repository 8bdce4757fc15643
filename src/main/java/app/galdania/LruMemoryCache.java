/*
 * Keeps values in memory in an Android LruCache keyed by string. Each value is wrapped in a
 * MemoryCacheEntry stamped with an absolute expiry time and the cache's version. Every operation
 * reaches the cache through lruCache(), which builds it lazily on first use. put stores without
 * expiry, and putWithExpiry turns a millisecond duration into a deadline. get drops and hides any
 * entry that is past its deadline or carries a version other than the current one.
 */
package app.galdania;

import android.util.LruCache;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LruMemoryCache<V> implements Cache<V> {

  @NotNull
  public Lazy lazyCache;

  /**
   * Entries stamped with a different value count as absent and are removed by get, so changing
   * version invalidates everything stored earlier.
   */
  public int version;

  /**
   * lruSize: 最多缓存的条数
   * defaultCacheVersion: 缓存版本号
   */
  public LruMemoryCache(int lruSize, int defaultCacheVersion, SizeCalculator config, int defaultsMask,
      DefaultConstructorMarker marker) {
    if (!PatchProxy.applyVoidIntIntObject(LruMemoryCache.class, "1", this, lruSize, defaultCacheVersion, null)) {
      version = defaultCacheVersion;
      lazyCache = LazyKt.lazy(new MemoryCacheFactory(lruSize, config));
    }
  }

  @Override
  public boolean contains(@NotNull String key) {
    // A result other than the PatchProxyResult.class marker replaces the method body; the same
    // pattern guards each method in this class.
    Object result = PatchProxy.applyOneRefs(key, this, LruMemoryCache.class, "6");
    if (result != PatchProxyResult.class) {
      return (Boolean) result;
    }
    Intrinsics.checkNotNullParameter(key, "key");
    // Only presence is checked, so an expired or old-version entry still counts until get or
    // remove drops it, and a stored null value also counts.
    return lruCache().get(key) != null;
  }

  @Override
  @Nullable
  public V get(@NotNull String key, @NotNull Type type) {
    Object result = PatchProxy.applyTwoRefs(key, type, this, LruMemoryCache.class, "5");
    if (result != PatchProxyResult.class) {
      return (V) result;
    }
    Intrinsics.checkNotNullParameter(key, "key");
    Intrinsics.checkNotNullParameter(type, "type");
    MemoryCacheEntry<V> entry = lruCache().get(key);
    if (entry != null) {
      // An expiry of 0 means none. The strict < keeps an entry valid at its exact deadline.
      // Example: stored at time 1000 with 500 ms gives 1500, so a read at 1500 returns it and a
      // read at 1501 removes it.
      if ((entry.getExpiredDate() > 0L && entry.getExpiredDate() < System.currentTimeMillis()) || entry.cacheVersion != version) {
        remove(key);
      } else {
        return entry.value;
      }
    }
    return null;
  }

  @Override
  public void put(@NotNull String cacheKey, V v, @NotNull Type type) {
    if (PatchProxy.applyVoidThreeRefs(cacheKey, v, type, this, LruMemoryCache.class, "3")) {
      return;
    }
    Intrinsics.checkNotNullParameter(cacheKey, "key");
    Intrinsics.checkNotNullParameter(type, "type");
    // 不设置过期时间
    putWithExpiry(cacheKey, v, type, 0L);
  }

  @Override
  public void putWithExpiry(@NotNull String cacheKey, V v, @NotNull Type type, long expiredDate) {
    if (PatchProxy.isSupport(LruMemoryCache.class)
        && PatchProxy.applyVoidFourRefs(cacheKey, v, type, expiredDate, this, LruMemoryCache.class, "4")) {
      return;
    }
    Intrinsics.checkNotNullParameter(cacheKey, "key");
    Intrinsics.checkNotNullParameter(type, "type");
    // 过期时间的单位为 ms，具体表现为: 在其时间戳范围内，即视为没有过期
    long exp = expiredDate > 0 ? System.currentTimeMillis() + expiredDate : 0;
    // The entry takes the version current at write time, so a later change of version makes get
    // discard it.
    MemoryCacheEntry<V> entry = new MemoryCacheEntry<>(v, exp, version);
    lruCache().put(cacheKey, entry);
  }

  @Override
  public void remove(@NotNull String key) {
    if (PatchProxy.applyVoidOneRefs(key, this, LruMemoryCache.class, "7")) {
      return;
    }
    Intrinsics.checkNotNullParameter(key, "key");
    lruCache().remove(key);
  }

  @Override
  public long size() {
    Object result = PatchProxy.apply(this, LruMemoryCache.class, "8");
    if (result != PatchProxyResult.class) {
      return ((Number) result).longValue();
    }
    // Counted in LruCache sizeOf units, and includes expired or stale entries that no get has
    // removed yet.
    return lruCache().size();
  }

  @Override
  public void clear() {
    if (PatchProxy.applyVoid(this, LruMemoryCache.class, "9")) {
      return;
    }
    lruCache().evictAll();
  }

  public final LruCache<String, MemoryCacheEntry<V>> lruCache() {
    Object result = PatchProxy.apply(this, LruMemoryCache.class, "2");
    if (result != PatchProxyResult.class) {
      return (LruCache<String, MemoryCacheEntry<V>>) result;
    }
    // The first call builds the LruCache through MemoryCacheFactory with the lruSize and config
    // given to the constructor. Later calls return that same instance.
    return (LruCache<String, MemoryCacheEntry<V>>) lazyCache.getValue();
  }


}
