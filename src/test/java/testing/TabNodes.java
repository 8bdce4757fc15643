/*
 * Builds tab trees for tests out of node ids, leaf tabs and a recording container. id() makes
 * NodeId values that compare and hash by their id string alone, so an id rebuilt in a test matches
 * one already in a tree. tab() pairs a Leaf with a TabItemState and wraps both in a TabItem.
 * Container stands in for a real tab container: it remembers which node was activated and logs
 * each activation as the tab id plus the params source.
 */
package testing;

import java.util.ArrayList;
import java.util.List;

import app.tab.TabNode;
import atomic.AtomicTab;
import atomic.AtomicTabNode;
import calrario.tree.CalraRioNode;
import calrario.tree.NodeId;
import container.ContainerTabNode;
import host.TabDispatcher;
import selection.ExtParams;
import tab.TabHost;
import tab.wrapper.ContainerTab;
import tabitem.TabItem;
import tabitem.TabItemState;

/** Tab trees for tests: ids equal by name, leaf tabs, and a container that keeps the tab selected last. */
public final class TabNodes {
    private TabNodes() {
    }

    /**
     * Ids made without a type get the type "feed".
     */
    public static NodeId id(String id) {
        return id(id, "feed");
    }

    public static NodeId id(String id, String type) {
        return new NodeId() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public String getType() {
                return type;
            }

            // Equality ignores the type, so id("a", "feed") equals id("a", "live"); hashCode also
            // uses the id string alone, which keeps it consistent with equals.
            @Override
            public boolean equals(Object o) {
                return o instanceof NodeId && ((NodeId) o).getId().equals(id);
            }

            @Override
            public int hashCode() {
                return id.hashCode();
            }

            @Override
            public String toString() {
                return id;
            }
        };
    }

    /** A leaf tab named name, held by an AtomicTab. */
    public static TabItem tab(String name) {
        // The same state object goes to the Leaf, whose AtomicTab holder keeps it, and to the
        // TabItem.
        TabItemState state = new TabItemState(id(name));
        return new TabItem(new Leaf(state), state);
    }

    /**
     * Returns the container's tab ids in list order; for example, tabs a then b give [a, b].
     */
    public static List<String> ids(ContainerTabNode container) {
        List<String> ids = new ArrayList<>();
        for (TabItem tab : container.tabs) {
            ids.add(tab.getTabId().getId());
        }
        return ids;
    }

    /** A leaf whose dispatcher does nothing; with a state, an AtomicTab of it holds it. */
    public static final class Leaf extends AtomicTabNode {
        public final AtomicTab holder;

        /**
         * A leaf built this way has no holder, so getStateHolder returns null.
         */
        public Leaf(boolean cacheable) {
            super(cacheable);
            holder = null;
        }

        /**
         * A leaf backed by a state is always cacheable.
         */
        public Leaf(TabItemState state) {
            super(true);
            holder = new AtomicTab(state, this);
        }

        @Override
        public TabDispatcher getDispatcher() {
            return (parentStates, params, activity) -> { };
        }

        @Override
        public CalraRioNode getStateHolder() {
            return holder;
        }
    }

    /** A container that keeps its active node (the first tab until one is selected) and each selection made. */
    public static final class Container extends ContainerTabNode {
        public final ContainerTab holder;
        public TabNode active;
        public final List<String> selections = new ArrayList<>();

        public Container() {
            this(new TabItemState(id("root")));
        }

        public Container(TabItemState state) {
            super(true);
            holder = new ContainerTab(this, state);
        }

        @Override
        public TabNode getActiveTabNode() {
            // Until activateTab runs, the first tab's node counts as active.
            return active != null ? active : tabs.get(0).node;
        }

        @Override
        public TabHost getTabHost() {
            return null;
        }

        @Override
        protected void activateTab(int position, boolean smoothScroll, ExtParams params) {
            // Records each activation as "<tab id> <source>", for example "b feed", so tests can
            // check both which tab was chosen and what chose it. The params argument is
            // dereferenced here, so it must not be null.
            active = tabs.get(position).node;
            selections.add(tabs.get(position).getTabId().getId() + " " + params.source);
        }

        @Override
        public TabDispatcher getDispatcher() {
            return null;
        }

        @Override
        public CalraRioNode getStateHolder() {
            return holder;
        }
    }
}
