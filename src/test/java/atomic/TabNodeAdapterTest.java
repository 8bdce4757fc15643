/*
 * Checks that a TabNodeAdapter built from an AtomicTab and its Leaf passes loading calls on to the
 * node. Keyed values go to the tab's state extras, and the pager controller and selection queries
 * come from the node.
 */
package atomic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static testing.TabNodes.id;

import app.util5.Consumer;
import tabitem.TabItemState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.TabNodes.Leaf;

@RunWith(RobolectricTestRunner.class)
public class TabNodeAdapterTest {

    @Test
    public void loadingIsKeptOnTheNodeAndKeyedValuesReachTheTab() {
        Leaf node = new Leaf(true);
        TabItemState state = new TabItemState(id("home", "feed"));
        TabNodeAdapter host = new TabNodeAdapter(new AtomicTab(state, node), node);

        Consumer<Runnable> first = runnable -> { };
        // executeWithLoading stores both the flag and this exact callback instance on the node,
        // which is why assertSame is used below.
        host.executeWithLoading(true, first);
        assertTrue(node.loading);
        assertSame(first, node.loadingCallback);
        // setNavigationEnabled passes its flag as the loading flag and drops the callback.
        host.setNavigationEnabled(false);
        assertFalse(node.loading);
        assertEquals(null, node.loadingCallback);

        host.put("k", 7);
        // The explicit type argument fixes require's generic result as Integer before it is
        // unboxed for the comparison.
        assertEquals(7, (int) host.<Integer>require("k"));
        assertEquals(7, state.extras.get("k"));
        // The adapter hands back the node's own controller object.
        assertSame(node.pagerController, host.getPagerController());
        assertTrue(host.isSelected());
    }
}
