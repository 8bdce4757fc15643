/*
 * Computes, when call runs, the offline resource matcher for the stored URL list by asking the
 * shared CacheManager.findMatcher, passing null as its first argument. Two patch hooks sit in
 * front of this: one can replace the whole call, the other only the lookup.
 */
package yoda.cache;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;
import java.util.concurrent.Callable;

import web.offline.OfflineResourceMatcher;

public final class CacheLoadCallable<V> implements Callable {
    public final List urls;

    public CacheLoadCallable(List urlList) {
        this.urls = urlList;
    }

    @Override
    public final Object call() {
        OfflineResourceMatcher offlineResourceMatcher;
        Object apply = PatchProxy.apply(this, CacheLoadCallable.class, "1");
        if (apply != PatchProxyResult.class) {
            offlineResourceMatcher = (OfflineResourceMatcher) apply;
        } else {
            CacheManager cacheManager = CacheManager.INSTANCE;
            List requestUrls = this.urls;
            if (PatchProxy.isSupport(CacheManager.class)) {
                // A patched lookup result is returned at once; otherwise control falls through to
                // findMatcher.
                Object patched = PatchProxy.apply(new Object[]{cacheManager, null, requestUrls, Integer.valueOf(1), null}, null, CacheManager.class, "32");
                if (patched != PatchProxyResult.class) {
                    return (OfflineResourceMatcher) patched;
                }
            }
            offlineResourceMatcher = cacheManager.findMatcher(null, requestUrls);
        }
        return offlineResourceMatcher;
    }
}
