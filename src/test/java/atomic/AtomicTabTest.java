/*
 * Checks that an AtomicTab keeps its keyed values in the extras map of the TabItemState it wraps,
 * so the same entries can be read through the state. It also checks that the selection, root and
 * attachment answers follow the Leaf node the tab is given.
 */
package atomic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static testing.TabNodes.id;

import calrario.tree.NodeId;
import tabitem.TabItemState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.TabNodes.Leaf;

@RunWith(RobolectricTestRunner.class)
public class AtomicTabTest {

    @Test
    public void keyedValuesLiveInTheTabStateAndSelectionFollowsTheNode() {
        NodeId id = id("home", "feed");
        TabItemState state = new TabItemState(id);
        AtomicTab tab = new AtomicTab(state, new Leaf(true));

        tab.put("title", "Home");
        assertEquals("Home", tab.require("title"));
        // put writes into state.extras itself, so the value can be read from the state without
        // going through the tab.
        assertEquals("Home", state.extras.get("title"));
        tab.remove("title");
        assertNull(tab.get("title"));

        assertTrue(tab.isSelected());
        // A tab whose node has no parent counts as the root and as not attached.
        assertTrue(tab.isRoot());
        assertFalse(tab.isAttached());
        // A non-cacheable leaf with no parent container is not active.
        assertFalse(new AtomicTab(state, new Leaf(false)).isSelected());
    }

    /**
     * Unlike get, which gives null after remove, require does not return null for an absent key:
     * it throws IllegalStateException.
     */
    @Test(expected = IllegalStateException.class)
    public void requireOfAMissingKeyThrows() {
        new AtomicTab(new TabItemState(id("x", "feed")), new Leaf(true)).require("missing");
    }
}
