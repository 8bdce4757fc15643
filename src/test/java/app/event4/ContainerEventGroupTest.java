/*
 * Checks which tab listener calls TabWrapper makes when the selected tab changes, by recording
 * each call into a list. Three tabs a, b and c are set, with a at position 0 selected at the
 * start. The selection then moves by node id and by position, and the recorded calls are compared
 * at the end.
 */
package app.event4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.TabNodes.id;
import static testing.TabNodes.tab;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import calrario.tree.CalraRioNode;
import selection.ExtParams;
import tab.wrapper.TabWrapper;
import testing.TabNodes.Container;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContainerEventGroupTest {

    @Test
    public void selectingATabTellsTheTabListenersOfTheOldAndTheNewTab() {
        Container root = new Container();
        TabWrapper wrapper = new TabWrapper(root.holder, root);
        wrapper.setTabItems(Arrays.asList(tab("a"), tab("b"), tab("c")));
        List<String> calls = new ArrayList<>();
        // The listener records only selection changes as "selected" or "unselected" with the tab
        // id and position, and scroll calls are ignored.
        wrapper.registerTabListener(new TabListener() {
            @Override
            public void onTabSelected(CalraRioNode tab, int position) {
                calls.add("selected " + tab.getId() + " " + position);
            }

            @Override
            public void onTabUnselected(CalraRioNode tab, int position) {
                calls.add("unselected " + tab.getId() + " " + position);
            }

            @Override
            public void onTabScrolled(CalraRioNode leftTab, CalraRioNode rightTab, int leftPosition, int rightPosition, float positionOffset) {
            }
        });
        ExtParams params = ExtParams.newBuilder("test").build();

        // Moving from a to c yields "unselected a 0", then "selected c 2". The old tab is told
        // first.
        assertTrue(wrapper.selectNode(id("c"), params));
        // Selecting the active tab again, or a tab that is not there, tells nobody.
        assertTrue(wrapper.selectNode(id("c"), params));
        // An unknown id returns false and makes no calls, while reselecting c returns true and
        // also makes none.
        assertFalse(wrapper.selectNode(id("x"), params));
        // Selecting position 1 moves from c to b, which adds "unselected c 2" and "selected b 1".
        assertTrue(wrapper.selectPosition(1, params));

        assertEquals(Arrays.asList("unselected a 0", "selected c 2", "unselected c 2", "selected b 1"), calls);
    }
}
