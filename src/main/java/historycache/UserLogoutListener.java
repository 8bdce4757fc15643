/*
 * Handles logout events by discarding the manager's load stream and emptying and dropping its
 * memory cache. The next refreshCache, such as the one a login triggers, therefore starts again
 * from stored data.
 */
package historycache;

import androidx.collection.LruCache;

import com.kwai.robust.PatchProxy;
import com.velbeno.utility.Log;

import io.reactivex.functions.Consumer;

import java.util.Objects;

import event.LogoutEvent;

public final class UserLogoutListener implements Consumer {
    public final HistoryManagerBase manager;

    public UserLogoutListener(HistoryManagerBase historyManagerBase) {
        this.manager = historyManagerBase;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        HistoryManagerBase historyManagerBase = this.manager;
        LogoutEvent logoutEvent = (LogoutEvent) obj;
        Objects.requireNonNull(historyManagerBase);
        Log.info("HistoryManager", "userLogout");
        // When PatchProxy takes over this step, neither the stream nor the cache is touched.
        if (PatchProxy.applyVoid(historyManagerBase, HistoryManagerBase.class, "4")) {
            return;
        }
        historyManagerBase.loadSubscription = null;
        LruCache<String, Long> lruCache = historyManagerBase.memoryCache;
        if (lruCache != null) {
            // evictAll empties the cache object itself before the manager's reference is cleared.
            // Any other holder of that same LruCache therefore also sees it empty.
            lruCache.evictAll();
            historyManagerBase.memoryCache = null;
        }
    }
}
