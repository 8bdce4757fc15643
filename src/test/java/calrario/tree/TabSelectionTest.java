/*
 * Builds a TabWrapper over a Container holding tabs a, b and c. It checks selection by node id and
 * by position, and looking up a node's state holder, including ids that are not present.
 */
package calrario.tree;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static testing.TabNodes.id;
import static testing.TabNodes.tab;

import java.util.Arrays;

import selection.ExtParams;
import tab.wrapper.TabWrapper;
import testing.TabNodes.Container;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabSelectionTest {

    @Test
    public void selectsByIdOrPositionAndAMissingNodeThrows() {
        Container root = new Container();
        TabWrapper wrapper = new TabWrapper(root.holder, root);
        wrapper.setTabItems(Arrays.asList(tab("a"), tab("b"), tab("c")));
        ExtParams params = ExtParams.newBuilder("test").build();

        // The returned boolean says whether a tab matched; for x none does.
        assertTrue(PagerListenerKt.selectById(wrapper, id("b"), params));
        assertTrue(wrapper.isCurrent(id("b")));
        assertFalse(PagerListenerKt.selectById(wrapper, id("x"), params));
        // Positions count from zero, so 2 selects the third tab, c.
        assertTrue(PagerListenerKt.selectByPosition(wrapper, 2, params));
        assertTrue(wrapper.isCurrent(id("c")));

        // getNodeOrThrow returns the state holder of the matching tab's node.
        assertSame(root.tabs.get(0).node.getStateHolder(), CalraRioTreeUtilsKt.getNodeOrThrow(wrapper, id("a")));
        try {
            CalraRioTreeUtilsKt.getNodeOrThrow(wrapper, id("x"));
            fail("a missing node throws");
        } catch (NullPointerException expected) {
        }
    }
}
