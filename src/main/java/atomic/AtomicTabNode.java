package atomic;

import app.event4.AtomicEventGroup;
import app.tab.TabNode;
import app.util5.Consumer;
import state.StateManager;
import tabstate.TabDelegate;

import viewstate.CacheManager;
import viewstate.ViewStateHolder;

/**
 * A leaf of the tab tree: a node that shows one tab page rather than holding child tabs
 * (TabNode.isAtomicTab / findActiveAtomicTab). Its pager events, and the container's gesture
 * state, cache and state manager handed to it, are what its host (TabNodeAdapter) exposes.
 */
public abstract class AtomicTabNode extends TabNode {

    public final AtomicEventGroup pagerController = new AtomicEventGroup();

    public ViewStateHolder gestureState;

    public CacheManager cacheManager;

    public StateManager stateManager;

    /** Whether the tab page is loading (TabNodeAdapter.executeWithLoading). */
    public boolean loading;

    public Consumer<Runnable> loadingCallback;

    public TabDelegate tabDelegate;

    protected AtomicTabNode(boolean cacheable) {
        super(cacheable);
    }

    public AtomicEventGroup getPagerController() {
        return pagerController;
    }

    public ViewStateHolder getGestureState() {
        return gestureState;
    }

    public StateManager getStateManager() {
        return stateManager;
    }
}
