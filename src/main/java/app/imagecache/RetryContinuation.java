/*
 * Bolts continuation that chains cache probes over a list of keys. A true result ends the chain
 * with a completed true task; false, a fault or a cancellation hands off to the manager's probeAt
 * with the next index and the same key.
 */
package app.imagecache;

import bolts.Continuation;
import bolts.Task;

import com.facebook.cache.common.CacheKey;
import com.velbeno.image.cache.ColdStartCacheManager;

import java.util.List;

public final class RetryContinuation implements Continuation {
    public final ColdStartCacheManager cache;
    public final List keys;
    public final int attempt;
    public final CacheKey key;

    public RetryContinuation(ColdStartCacheManager coldStartCacheManager, List probeKeys, int attemptIndex, CacheKey cacheKey) {
        this.cache = coldStartCacheManager;
        this.keys = probeKeys;
        this.attempt = attemptIndex;
        this.key = cacheKey;
    }

    @Override // bolts.Continuation
    public final Object then(Task task) {
        ColdStartCacheManager coldStartCacheManager = this.cache;
        List probeKeys = this.keys;
        int attemptIndex = this.attempt;
        CacheKey cacheKey = this.key;
        // A faulted or cancelled probe counts as a miss instead of propagating its error, so one
        // failing attempt does not stop the remaining ones.
        if (!task.isCancelled() && !task.isFaulted()) {
            boolean found = (Boolean) task.getResult();
            if (found) {
                return Task.forResult(Boolean.TRUE);
            }
        }
        // Not found yet, continue with the next attempt
        return coldStartCacheManager.probeAt(probeKeys, attemptIndex + 1, cacheKey);
    }
}
