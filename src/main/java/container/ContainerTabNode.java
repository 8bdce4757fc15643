package container;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.tab.TabNode;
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

    @SuppressWarnings("unchecked")
    private final Lazy<TabUpdate> tabUpdateLazy = LazyKt.lazy(new tab.wrapper.TabNodeInitializer(this));

    /** The node's tab update, made once on first use; tabDelegate must be set by then. */
    public TabUpdate getTabUpdate() {
        return tabUpdateLazy.getValue();
    }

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

    /** Selects the child tab with this id; false when there is none. */
    public abstract boolean selectTab(NodeId tabId, boolean smoothScroll, ExtParams params);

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

    /** The child that is active now. */
    public abstract TabNode getActiveTabNode();

    /** The host of the whole tree; set on the topmost container only. */
    @Nullable
    public abstract TabHost getTabHost();
}
