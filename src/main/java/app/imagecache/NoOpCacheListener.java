/*
 * Gives an s_2, the listener type CacheStore.initialize takes, whose overridden callbacks, each
 * taking a CacheKey or a w_2 cache, all have empty bodies and ignore the events they receive.
 */
package app.imagecache;

import ca.w_2;

import com.facebook.cache.common.CacheKey;

public class NoOpCacheListener extends c8.a_2 implements ca.s_2 {
    @Override
    public void e(CacheKey cacheKey) {
    }

    @Override
    public void f(CacheKey cacheKey) {
    }

    @Override
    public void k(CacheKey cacheKey) {
    }

    @Override
    public void l(CacheKey cacheKey) {
    }

    @Override
    public void n(w_2<?, ?> cache) {
    }

    @Override
    public void p(CacheKey cacheKey) {
    }

    @Override
    public void q(CacheKey cacheKey) {
    }

    @Override
    public void u(w_2<?, ?> cache) {
    }

    @Override
    public void v(CacheKey cacheKey) {
    }
}
