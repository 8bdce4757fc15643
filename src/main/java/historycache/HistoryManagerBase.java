/*
 * Base for history stores that map string keys to long values in an LRU cache, which subclasses
 * read and persist. Construction starts a dedicated handler thread, builds the deferred cache-load
 * stream, and subscribes to login and logout events on the main thread. Login rebuilds the stream,
 * and logout drops the cache. Subclasses supply createCache to read stored data, getMaxSize for a
 * fresh cache's capacity, and saveCache to write it back. memoryCache is written by CacheInitTask
 * on the work scheduler and cleared by the logout listener on the main thread.
 */
package historycache;

import android.os.Handler;
import android.os.HandlerThread;

import androidx.collection.LruCache;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.util.rx.RxBus;

import io.reactivex.Observable;

import java.util.Map;
import java.util.concurrent.FutureTask;

import route.RouteDefinition;

import login.LoginEvent;
import event.LogoutEvent;

public abstract class HistoryManagerBase {
    public Handler handler;
    /**
     * Replaced by each refreshCache and set to null on logout. Nothing loads until a caller
     * subscribes to the current value.
     */
    public Observable<Boolean> loadSubscription;
    public LruCache<String, Long> memoryCache;
    public Map<String, Long> pendingCache;

    public HistoryManagerBase() {
        if (PatchProxy.applyVoid(this, HistoryManagerBase.class, "1")) {
            return;
        }
        if (!PatchProxy.applyVoid(this, HistoryManagerBase.class, "2")) {
            // The thread is named after the concrete subclass. It is started before getLooper is
            // read, since a looper exists only once the thread runs.
            HandlerThread handlerThread = new HandlerThread(getClass().getName(), 10);
            handlerThread.start();
            this.handler = new Handler(handlerThread.getLooper());
        }
        // refreshCache runs before the event subscriptions, so a load stream already exists when
        // the first login event can replace it.
        refreshCache();
        if (PatchProxy.applyVoid(this, HistoryManagerBase.class, "5")) {
            return;
        }
        RxBus rxBus = RxBus.INSTANCE;
        rxBus.toObservable(LoginEvent.class, RxBus.ThreadMode.MAIN).subscribe(new UserLoginListener(this));
        rxBus.toObservable(LogoutEvent.class, RxBus.ThreadMode.MAIN).subscribe(new UserLogoutListener(this));
    }

    public final void refreshCache() {
        if (PatchProxy.applyVoid(this, HistoryManagerBase.class, "3")) {
            return;
        }
        CacheInitTask cacheInitTask = new CacheInitTask(this);
        Boolean bool = Boolean.TRUE;
        // Passing TRUE as the result makes fromFuture emit TRUE once CacheInitTask finishes.
        FutureTask futureTask = new FutureTask(cacheInitTask, bool);
        // The task runs when the stream is subscribed to
        this.loadSubscription = Observable.fromFuture(futureTask).doOnSubscribe(new FutureTaskConsumer(futureTask)).subscribeOn(RouteDefinition.workScheduler).observeOn(RouteDefinition.resultScheduler);
    }

    public abstract LruCache<String, Long> createCache();

    public abstract int getMaxSize();

    public abstract void saveCache(LruCache<String, Long> lruCache);
}
