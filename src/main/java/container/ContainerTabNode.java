package container;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.event4.ContainerEventGroup;
import app.event4.TabListener;
import app.tab.TabNode;
import eventbus.EventBus2;
import selection.SelectionEvent;
import state.IndicatorHost;
import state.StateManager;
import viewstate.CacheManager;
import viewstate.HeaderInfo;
import viewstate.ViewStateHolder;
import calrario.tree.ListenerDispatcher;
import calrario.tree.NodeId;
import selection.ExtParams;
import tab.TabHost;
import tabitem.TabItem;
import tabstate.TabDelegate;
import tabstate.TabUpdate;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * A tab-tree node that holds child tabs (app.tab.TabNode.asContainerTab); its state is what a
 * calrario.tree.StateHolder prints. One child at a time is active; the topmost container knows
 * the tab host.
 */
public abstract class ContainerTabNode extends TabNode {

    protected ContainerTabNode(boolean cacheable) {
        super(cacheable);
    }

    /** The child tabs, in pager order. */
    public final List<TabItem> tabs = new ArrayList<>();

    /** Tells the container's tree listeners of changes to its tabs. */
    public final ListenerDispatcher listenerDispatcher = new ListenerDispatcher();

    public TabDelegate tabDelegate;

    /** Page, tab and scroll listeners of this container (its pager controller). */
    private final ContainerEventGroup eventGroup = new ContainerEventGroup();

    /** Selection events of this container's tabs. */
    public final EventBus2<SelectionEvent> selectionEvents = new EventBus2<SelectionEvent>(null, true);

    public ContainerEventGroup getEventGroup() {
        return eventGroup;
    }

    @SuppressWarnings("unchecked")
    private final Lazy<TabUpdate> tabUpdateLazy = LazyKt.lazy(new tab.wrapper.TabNodeInitializer(this));

    /** This container's tab in its parent container; null at the top. */
    @Nullable
    public TabItem getTab() {
        ContainerTabNode parent = getParentContainer();
        if (parent != null) {
            for (TabItem tab : parent.tabs) {
                if (tab.node == this) {
                    return tab;
                }
            }
        }
        return null;
    }

    /**
     * Selects the child tab with this id; false when there is none. When the active tab changes,
     * the tab listeners hear onTabUnselected for the old tab, then onTabSelected for the new one.
     */
    public boolean selectTab(NodeId tabId, boolean smoothScroll, ExtParams params) {
        int position = indexOfTab(tabId);
        if (position < 0) {
            return false;
        }
        TabNode from = getActiveTabNode();
        activateTab(position, smoothScroll, params);
        TabNode to = tabs.get(position).node;
        if (from != to) {
            for (TabListener listener : eventGroup.tabListeners) {
                listener.onTabUnselected(from.getStateHolder(), indexOfTab(from.getTabState()));
            }
            for (TabListener listener : eventGroup.tabListeners) {
                listener.onTabSelected(to.getStateHolder(), position);
            }
        }
        return true;
    }

    /** Makes the tab at this position the active one (a pager container shows its page). */
    protected abstract void activateTab(int position, boolean smoothScroll, ExtParams params);

    /** The tab of the active child node. */
    public TabItem getCurrentTab() {
        TabNode active = getActiveTabNode();
        for (TabItem tab : tabs) {
            if (tab.node == active) {
                return tab;
            }
        }
        throw new IllegalStateException("no tab for the active node in " + this);
    }

    /** The position of the tab with this id, or -1. */
    public int indexOfTab(NodeId tabId) {
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).getTabId().equals(tabId)) {
                return i;
            }
        }
        return -1;
    }

    /** The child nodes, in tab order. */
    public List<TabNode> getChildList() {
        List<TabNode> nodes = new ArrayList<>(tabs.size());
        for (TabItem tab : tabs) {
            nodes.add(tab.node);
        }
        return nodes;
    }

    public Iterable<TabNode> getChildNodes() {
        return getChildList();
    }

    public int getChildCount() {
        return tabs.size();
    }

    public TabNode getChildNodeAt(int index) {
        return tabs.get(index).node;
    }

    public int getChildIndex(NodeId id) {
        return indexOfTab(id);
    }

    /** The direct child with this id, or null. */
    @Nullable
    public TabNode findChild(NodeId id) {
        int index = indexOfTab(id);
        return index < 0 ? null : tabs.get(index).node;
    }

    /** This node or the node below it with this id, or null. */
    @Nullable
    public TabNode findNode(NodeId id) {
        if (getTabState().equals(id)) {
            return this;
        }
        for (TabNode child : getChildList()) {
            TabNode found = child.isContainerTab() ? child.asContainerTab().findNode(id)
                    : (child.getTabState().equals(id) ? child : null);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Whether a node below this one has the id. */
    public boolean hasChild(NodeId id) {
        TabNode found = findNode(id);
        return found != null && found != this;
    }

    public boolean containsId(NodeId id) {
        return findNode(id) != null;
    }

    /** Whether a direct child has this type. */
    public boolean hasTag(String type) {
        for (TabNode child : getChildList()) {
            if (type.equals(child.getTabState().getType())) {
                return true;
            }
        }
        return false;
    }

    public boolean isRoot() {
        return getParentContainer() == null;
    }

    public boolean isSelected() {
        return isNodeActive();
    }

    /** The number of containers above this one. */
    public int getDepth() {
        int depth = 0;
        for (ContainerTabNode parent = getParentContainer(); parent != null; parent = parent.getParentContainer()) {
            depth++;
        }
        return depth;
    }

    public ContainerTabNode getRootNode() {
        ContainerTabNode root = this;
        while (root.getParentContainer() != null) {
            root = root.getParentContainer();
        }
        return root;
    }

    /** The tab page that hosts this container's shown fragment: its active leaf. */
    public TabNode getHostNode() {
        return findActiveAtomicTab();
    }

    /** Adds the tabs after the existing ones and tells the listeners once. */
    public void appendTabItems(List<TabItem> items) {
        for (TabItem item : items) {
            tabs.add(item);
            onChildAdded(item);
        }
        listenerDispatcher.dispatch();
    }

    /** A tab joined this container: its node now has this container as parent. */
    public void onChildAdded(TabItem child) {
        child.node.setParentNode(this);
    }

    /** A tab left this container; a subclass that keeps state per child drops it here. */
    public void onChildRemoved() {
    }

    /** Selects the tab at this position; false when there is none. */
    public boolean selectPosition(int position, boolean smoothScroll, ExtParams params) {
        if (position < 0 || position >= tabs.size()) {
            return false;
        }
        return selectTab(tabs.get(position).getTabId(), smoothScroll, params);
    }

    /** The container's view-side helpers: none here; a subclass that has them returns them. */
    public StateManager getStateManager() {
        return null;
    }

    public IndicatorHost getIndicatorHost() {
        return null;
    }

    public CacheManager getCacheManager() {
        return null;
    }

    public ViewStateHolder getViewStateHolder() {
        return null;
    }

    public HeaderInfo getHeaderInfo() {
        return null;
    }

    /** The child that is active now. */
    public abstract TabNode getActiveTabNode();

    /** The host of the whole tree; set on the topmost container only. */
    @Nullable
    public abstract TabHost getTabHost();
}
