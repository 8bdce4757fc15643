/*
 * Drives a TabWrapper over a test Container: setting and adding tabs, removing one, and replacing
 * a range of children. The container records each selection change as a string in `selections`.
 * The tests compare these strings to see which tab took over the selection before a removal or
 * replacement. CountingListener counts tree updates, so the tests can check how many notifications
 * each call sends.
 */
package tab.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static testing.TabNodes.id;
import static testing.TabNodes.ids;
import static testing.TabNodes.tab;

import java.util.Arrays;
import java.util.Collections;

import app.tab.TabNode;
import calrario.tree.TreeListener;
import selection.ExtParams;
import tabitem.TabItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.TabNodes.Container;

@RunWith(RobolectricTestRunner.class)
public class TabWrapperTest {

    /**
     * Counts onUpdate calls. The first test expects one per setTabItems or addTab call, not one
     * per tab.
     */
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
        // Two calls, setTabItems with two tabs and then addTab, give 2 updates.
        assertEquals(2, listener.updates);
        // The added tab's node reports this container as its parent.
        assertSame(root, root.tabs.get(2).node.getParentContainer());
        assertEquals(3, wrapper.getChildCount());
        // findChildById hands back the child node's state holder.
        assertSame(root.tabs.get(1).node.getStateHolder(), wrapper.findChildById(id("b")));
        // Selecting position 2 succeeds and makes "c" the current tab.
        assertTrue(wrapper.selectPosition(2, ExtParams.newBuilder("test").build()));
        assertTrue(wrapper.isCurrent(id("c")));
    }

    @Test
    public void removingTheSelectedTabSelectsANeighbourFirstAndDetachesIt() {
        Container root = new Container();
        TabWrapper wrapper = new TabWrapper(root.holder, root);
        wrapper.setTabItems(Arrays.asList(tab("a"), tab("b"), tab("c")));
        // A's node is kept to check afterwards that removal detached it.
        TabNode first = root.tabs.get(0).node;

        // The selected first tab hands the selection to position 1, which becomes 0.
        assertTrue(wrapper.removeTab(id("a")));
        // The entry names the new selection, b, and its cause, "removeChild = a".
        assertEquals(Collections.singletonList("b removeChild = a"), root.selections);
        assertEquals(Arrays.asList("b", "c"), ids(root));
        try {
            // Once detached, the node's getParentContainer throws IllegalStateException.
            first.getParentContainer();
            fail("a removed tab is detached");
        } catch (IllegalStateException expected) {
        }
        // An id that matches no tab returns false.
        assertFalse(wrapper.removeTab(id("x")));
    }

    @Test
    public void updateChildrenKeepsKnownTabsAndDropsTheRest() {
        Container root = new Container();
        TabWrapper wrapper = new TabWrapper(root.holder, root);
        wrapper.setTabItems(Arrays.asList(tab("a"), tab("b"), tab("c"), tab("d")));
        TabItem c = root.tabs.get(2);
        // Marking b active forces the update to move the selection off a tab it drops.
        root.active = root.tabs.get(1).node;

        // Range [1, 4) becomes c, e: c moves, e is new, b and d go; the selected b hands over to 1.
        wrapper.updateChildren(1, 4, Arrays.asList(id("c"), id("e")), nodeId -> tab(nodeId.getId()));

        // a lies outside [1, 4) and stays. The result is a, c, e.
        assertEquals(Arrays.asList("a", "c", "e"), ids(root));
        // c's TabItem is the same object as before, reused rather than rebuilt by the factory.
        assertSame(c, root.tabs.get(1));
        // One selection change is recorded: c takes over, with the replacement list [c, e] as
        // cause.
        assertEquals(Collections.singletonList("c replaceChildren =[c, e]"), root.selections);

        // setTabsWithFactory does the same over every tab.
        wrapper.setTabsWithFactory(Arrays.asList(id("e"), id("z")), nodeId -> tab(nodeId.getId()));
        // All tabs are replaced. e is kept from the previous list and z comes from the factory.
        assertEquals(Arrays.asList("e", "z"), ids(root));
    }
}
