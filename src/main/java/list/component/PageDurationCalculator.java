package list.component;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.livedata.LiveDataRegistry;

import com.velbeno.gifshow.listcomponent.event.KsRxBusHolder;

import recycler.RecyclerHost;

/**
 * The host of a component list page's presenters: the presenters by id, the live data kept per
 * presenter id, the event subscriptions of all of them, and the RecyclerView they share.
 */
public class PageDurationCalculator {
    private final RecyclerHost recyclerHost;
    private final LiveDataRegistry idPool;
    private final Map<Long, ListPresenter> presenters = new ConcurrentHashMap<>();
    private final KsRxBusHolder rxBusHolder = new KsRxBusHolder();

    public PageDurationCalculator(RecyclerHost recyclerHost, LiveDataRegistry idPool) {
        this.recyclerHost = recyclerHost;
        this.idPool = idPool;
    }

    public RecyclerHost getRecyclerHost() {
        return recyclerHost;
    }

    public Map<Long, ListPresenter> getPresenters() {
        return presenters;
    }

    public LiveDataRegistry getIdPool() {
        return idPool;
    }

    public KsRxBusHolder getRxBusHolder() {
        return rxBusHolder;
    }
}
