package list.component;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.livedata.LiveDataRegistry;

import com.velbeno.gifshow.listcomponent.event.KsRxBusHolder;
import com.velbeno.gifshow.listcomponent.event.ListEventBus;

import module.ModuleContext;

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
    /** What the page's modules share: the page's own event bus (id 0), which reaches every presenter. */
    private final ModuleContext moduleContext = new ModuleContext();
    /** The list's config, set by the page that builds the host. */
    public ListConfig listConfig;

    public PageDurationCalculator(RecyclerHost recyclerHost, LiveDataRegistry idPool) {
        this.recyclerHost = recyclerHost;
        this.idPool = idPool;
        this.moduleContext.eventBus = new ListEventBus(this, 0L);
    }

    public ModuleContext getModuleContext() {
        return moduleContext;
    }

    public ListConfig getListConfig() {
        return listConfig;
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
