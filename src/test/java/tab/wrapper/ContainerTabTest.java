/*
 * Builds a two-level tree: root holds leaf A and container C, and C holds leaf B. The test then
 * checks how a ContainerTab answers queries. Direct-child lookups (findChildById, containsTag)
 * differ from deep searches (findNodeById, findNodeByTag). indexOfChild gives the position of the
 * direct child that contains a node. The tab also has a key–value store read back through require.
 * A lookup of an unknown child id through getChildOrThrow throws.
 */
package tab.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static testing.TabNodes.id;

import java.util.Arrays;

import calrario.tree.NodeId;
import tabitem.TabItem;
import tabitem.TabItemState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.TabNodes.Container;
import testing.TabNodes.Leaf;

@RunWith(RobolectricTestRunner.class)
public class ContainerTabTest {

    @Test
    public void queriesWalkTheNodesAndHandBackTheirTabs() {
        // A node id pairs a name with a tag: here "b" tagged "video".
        NodeId b = id("b", "video");
        TabItemState aState = new TabItemState(id("a", "feed"));
        Leaf leafA = new Leaf(aState);
        Leaf leafB = new Leaf(new TabItemState(b));
        TabItemState cState = new TabItemState(id("c", "group"));
        Container c = new Container(cState);
        // B is added under C only, so it is root's grandchild.
        c.tabs.add(new TabItem(leafB, leafB.holder.getState()));
        Container root = new Container(new TabItemState(id("root", "main")));
        root.tabs.add(new TabItem(leafA, aState));
        root.tabs.add(new TabItem(c, cState));
        ContainerTab tab = root.holder;

        assertEquals(Arrays.asList(leafA.holder, c.holder), tab.getChildren());
        // With children [A, C] and C holding B, indexOfChild(B) is 1.
        assertEquals(1, tab.indexOfChild(b));
        assertSame(leafB.holder, tab.findNodeById(b));
        // findChildById looks at direct children only, so grandchild B is not found, while
        // findNodeById above descends to it.
        assertNull(tab.findChildById(b));
        assertSame(leafA.holder, tab.findNodeByTag("a"));
        assertTrue(tab.containsTag("group"));
        // "group" is direct child C's tag and "video" is grandchild B's, so containsTag matches
        // direct children only.
        assertFalse(tab.containsTag("video"));
        // In this tree the host resolves to leaf A's holder.
        assertSame(leafA.holder, tab.getHost());
        tab.put("k", "v");
        assertEquals("v", tab.require("k"));
    }

    @Test(expected = IllegalStateException.class)
    public void getChildOrThrowWithAnUnknownIdThrows() {
        // The root has no children, so every id is unknown to it.
        new Container(new TabItemState(id("root", "main"))).holder.getChildOrThrow(id("x", "feed"));
    }
}
