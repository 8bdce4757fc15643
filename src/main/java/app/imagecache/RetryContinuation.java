package app.imagecache;

import bolts.Continuation;
import bolts.Task;

import com.facebook.cache.common.CacheKey;
import com.velbeno.image.cache.ColdStartCacheManager;

import java.util.List;

/**
 * Chains probes: it stops with TRUE on a hit and otherwise probes again at attempt + 1.
 */
public final class RetryContinuation implements Continuation {
    public final ColdStartCacheManager cache;
    public final List keys;
    public final int attempt;
    public final CacheKey key;

    public RetryContinuation(ColdStartCacheManager coldStartCacheManager, List list, int i, CacheKey cacheKey) {
        this.cache = coldStartCacheManager;
        this.keys = list;
        this.attempt = i;
        this.key = cacheKey;
    }

    @Override // bolts.Continuation
    public final Object then(Task task) {
        ColdStartCacheManager coldStartCacheManager = this.cache;
        List list = this.keys;
        int i = this.attempt;
        CacheKey cacheKey = this.key;
        // A cancelled or faulted probe counts as a miss, so an error moves on to the next attempt
        // instead of failing the chain.
        if (!task.isCancelled() && !task.isFaulted()) {
            boolean found = (Boolean) task.getResult();
            if (found) {
                return Task.forResult(Boolean.TRUE);
            }
        }
        // Not found yet, continue with the next attempt
        return coldStartCacheManager.probeAt(list, i + 1, cacheKey);
    }
}
