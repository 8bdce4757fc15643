package tab.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.tab.TabNode;
import atomic.AtomicTab;
import atomic.AtomicTabNode;
import calrario.tree.CalraRioNode;
import calrario.tree.NodeId;
import calrario.tree.TreeListener;
import container.ContainerTabNode;
import host.TabDispatcher;
import selection.ExtParams;
import tab.TabHost;
import tabitem.TabItem;
import tabitem.TabItemState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabWrapperTest {

    public static NodeId id(String id) {
        return new NodeId() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public String getType() {
                return "feed";
            }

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

    static final class Leaf extends AtomicTabNode {
        final AtomicTab holder;

        Leaf(TabItemState state) {
            super(true);
            holder = new AtomicTab(state, this);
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

    /** A container that keeps its active node; the first tab until one is selected. */
    public static final class Container extends ContainerTabNode {
        public final ContainerTab holder;
        TabNode active;
        final List<String> selections = new ArrayList<>();

        public Container() {
            super(true);
            holder = new ContainerTab(this, new TabItemState(id("root")));
        }

        @Override
        public TabNode getActiveTabNode() {
            return active != null ? active : tabs.get(0).node;
        }

        @Override
        public TabHost getTabHost() {
            return null;
        }

        @Override
        public boolean selectTab(NodeId tabId, boolean smoothScroll, ExtParams params) {
            int index = indexOfTab(tabId);
            if (index < 0) {
                return false;
            }
            active = tabs.get(index).node;
            selections.add(tabId.getId() + " " + params.source);
            return true;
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

    public static TabItem tab(String name) {
        TabItemState state = new TabItemState(id(name));
        return new TabItem(new Leaf(state), state);
    }

    static List<String> ids(Container container) {
        List<String> ids = new ArrayList<>();
        for (TabItem tab : container.tabs) {
            ids.add(tab.getTabId().getId());
        }
        return ids;
    }

    static final class CountingListener extends TreeListener {
        int updates;

        @Override
        public void onUpdate() {
            updates++;
        }
    }

    @Test
    public void addedTabsJoinTheContainerAndListenersHearOncePerCall() {
        Container root = new Container();
        TabWrapper wrapper = new TabWrapper(root.holder, root);
        CountingListener listener = new CountingListener();
        wrapper.addListener(listener);

        wrapper.setTabItems(Arrays.asList(tab("a"), tab("b")));
        wrapper.addTab(tab("c"));

        assertEquals(Arrays.asList("a", "b", "c"), ids(root));
        assertEquals(2, listener.updates);
        assertSame(root, root.tabs.get(2).node.getParentContainer());
        assertEquals(3, wrapper.getChildCount());
        assertSame(root.tabs.get(1).node.getStateHolder(), wrapper.findChildById(id("b")));
        assertTrue(wrapper.selectPosition(2, ExtParams.newBuilder("test").build()));
        assertTrue(wrapper.isCurrent(id("c")));
    }

    @Test
    public void removingTheSelectedTabSelectsANeighbourFirstAndDetachesIt() {
        Container root = new Container();
        TabWrapper wrapper = new TabWrapper(root.holder, root);
        wrapper.setTabItems(Arrays.asList(tab("a"), tab("b"), tab("c")));
        TabNode first = root.tabs.get(0).node;

        // The selected first tab hands the selection to position 1, which becomes 0.
        assertTrue(wrapper.removeTab(id("a")));
        assertEquals(Collections.singletonList("b removeChild = a"), root.selections);
        assertEquals(Arrays.asList("b", "c"), ids(root));
        try {
            first.getParentContainer();
            fail("a removed tab is detached");
        } catch (IllegalStateException expected) {
        }
        assertFalse(wrapper.removeTab(id("x")));
    }

    @Test
    public void updateChildrenKeepsKnownTabsAndDropsTheRest() {
        Container root = new Container();
        TabWrapper wrapper = new TabWrapper(root.holder, root);
        wrapper.setTabItems(Arrays.asList(tab("a"), tab("b"), tab("c"), tab("d")));
        TabItem c = root.tabs.get(2);
        root.active = root.tabs.get(1).node;

        // Range [1, 4) becomes c, e: c moves, e is new, b and d go; the selected b hands over to 1.
        wrapper.updateChildren(1, 4, Arrays.asList(id("c"), id("e")), nodeId -> tab(nodeId.getId()));

        assertEquals(Arrays.asList("a", "c", "e"), ids(root));
        assertSame(c, root.tabs.get(1));
        assertEquals(Collections.singletonList("c replaceChildren =[c, e]"), root.selections);
    }

    @Test
    public void setTabsWithFactoryReplacesEveryTab() {
        Container root = new Container();
        TabWrapper wrapper = new TabWrapper(root.holder, root);
        wrapper.setTabItems(Arrays.asList(tab("a"), tab("b")));

        wrapper.setTabsWithFactory(Arrays.asList(id("b"), id("z")), nodeId -> tab(nodeId.getId()));

        assertEquals(Arrays.asList("b", "z"), ids(root));
    }
}
