/*
 * Flushes the pending updates of the cache statistics store and then the LRU metadata store when
 * the observed lifecycle owner reaches ON_STOP, so buffered cache state is written out once the
 * owner stops. Register the shared INSTANCE as the observer.
 */
package diskcache.control;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.lrucache.CacheStaticsStore;
import app.lrucache.LruMetaStore;

import kotlin.jvm.internal.Intrinsics;

public final class AppBackgroundSyncObserver implements LifecycleEventObserver {
    public static final AppBackgroundSyncObserver INSTANCE = new AppBackgroundSyncObserver();

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        DDCCacheManager this$0 = DDCCacheManager.instance;
        /**
         * 基于APP生命周期的持久化触发
         */
        Intrinsics.checkNotNullParameter(source, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(event, "event");
        // Only ON_STOP triggers a flush; every other event, ON_DESTROY included, does nothing.
        if (event == Lifecycle.Event.ON_STOP) {
            CacheStaticsStore.INSTANCE.flushPendingUpdates();
            LruMetaStore.INSTANCE.flushPendingUpdates();
        }
    }
}
