/*
 * Base presenter tied to one page host and identified by a numeric id. The constructor draws the
 * id from IdGenerator and builds an event bus and a scoped live-data store keyed by that id. It
 * then registers the presenter in the host's presenter map and moves its own lifecycle to STARTED.
 * destroy undoes this: it stops and destroys the lifecycle, drops the id from the host's presenter
 * map and id pool, clears the presenter registry and removes the id's subscriptions from every
 * event in the bus. Listeners reach a presenter only while getStateHolder returns non-null.
 */
package list.component;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.listcomponent.event.KsRxBusHolder;
import com.velbeno.gifshow.listcomponent.event.ListEventBus;

import androidx.annotation.NonNull;
import itemkey.KeyComparator;
import app.livedata.ScopedLiveDataStore;
import reactive.EventSubject;
import recycler.RecyclerHost;
import registry.PresenterRegistry;
import registry.StateStore;
import rxbus.EventPair;
import rxbus.EventPayload;
import slide.Refreshable;
import slidestate.SlideStateListener;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public abstract class ListPresenter implements LifecycleOwner {
    public ScopedLiveDataStore dispatcher;

    public ListEventBus eventBus;

    public PageDurationCalculator host;

    /**
     * Distinct for each constructed presenter; it is also the key in the host's presenter map and
     * id pool.
     */
    public long id;
    public LifecycleRegistry lifecycleRegistry;

    public PresenterRegistry registry;

    public RecyclerHost sharedState;

    public SlideStateListener state;

    public StateStore stateStore;

    public int viewType;
    public abstract KeyComparator createDiffer();

    public ScopedLiveDataStore getDispatcher() {
        return this.dispatcher;
    }

    public ListEventBus getEventBus() {
        return this.eventBus;
    }

    public PageDurationCalculator getHost() {
        return this.host;
    }

    public long getId() {
        return this.id;
    }

    public abstract ListPresenter getOwner();

    public abstract Long getKey();

    public abstract String getName();

    /**
     * The base returns null, so isAttached is false and dispatch ignores listeners unless a
     * subclass supplies a holder.
     */
    public Refreshable getStateHolder() {
        return null;
    }

    public int getViewType() {
        return this.viewType;
    }

    @NonNull
    @Override // androidx.lifecycle.LifecycleOwner
    public Lifecycle getLifecycle() {
        return this.lifecycleRegistry;
    }

    public boolean isAttached() {
        Object apply = PatchProxy.apply(this, ListPresenter.class, "2");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        return getStateHolder() != null;
    }

    public void destroy() {
        if (PatchProxy.applyVoid(this, ListPresenter.class, "10")) {
            return;
        }
        // STOP comes before DESTROY so observers see the lifecycle leave STARTED in order.
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        getHost().getPresenters().remove(Long.valueOf(this.id));
        // The id's live data leaves the host pool after the presenter is removed from the map.
        getHost().getIdPool().removeKey(this.id);
        PresenterRegistry presenterRegistry = this.registry;
        if (!PatchProxy.applyVoid(presenterRegistry, PresenterRegistry.class, "5")) {
            presenterRegistry.entries.clear();
        }
        ListEventBus listEventBus = getEventBus();
        long id = this.id;
        if (!PatchProxy.applyVoidLong(ListEventBus.class, "17", listEventBus, id)) {
            KsRxBusHolder holder = listEventBus.rxBusHolder;
            if (!PatchProxy.applyVoidLong(KsRxBusHolder.class, "8", holder, id)) {
                // Each event type has its own map keyed by presenter id; removing the id from all
                // of them ends every subscription this presenter held.
                for (ConcurrentHashMap<Long, EventPair<Integer, EventSubject<EventPayload>>> map : holder.subscriptions.values()) {
                    map.remove(Long.valueOf(id));
                }
            }
        }
    }

    public void dispatch(@NonNull SlideStateListener slideStateListener) {
        if (PatchProxy.applyVoidOneRefs(slideStateListener, this, ListPresenter.class, "8")) {
            return;
        }
        if (isAttached()) {
            getStateHolder().addListener(slideStateListener);
        }
    }

    public ListPresenter(PageDurationCalculator pageDurationCalculator) {
        if (PatchProxy.applyVoidOneRefs(pageDurationCalculator, this, ListPresenter.class, "1")) {
            return;
        }
        this.registry = new PresenterRegistry();
        this.lifecycleRegistry = new LifecycleRegistry(this);
        this.host = pageDurationCalculator;
        this.sharedState = pageDurationCalculator.getRecyclerHost();
        AtomicLong counter = IdGenerator.counter;
        Object generatedId = PatchProxy.apply(null, IdGenerator.class, "1");
        // Taken from PatchProxy when it answers, otherwise the next value of the shared counter,
        // so presenters get distinct ids.
        this.id = generatedId != PatchProxyResult.class ? ((Number) generatedId).longValue() : IdGenerator.counter.incrementAndGet();
        // The id must be set before the event bus and store are built, since both are scoped to
        // it.
        this.eventBus = new ListEventBus(this.host, this.id);
        this.dispatcher = new ScopedLiveDataStore(this.id, getHost().getIdPool(), this);
        getHost().getPresenters().put(this.id, this);
        // CREATE then START brings a new presenter to STARTED, the state that destroy expects to
        // leave.
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }
}
