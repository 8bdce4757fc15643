/*
 * Checks ZIndexDrawingOrder, which maps each drawing step over a parent's children to a child
 * index sorted by z-index. It also shows that the sorted order is kept until a child is added.
 */
package uimanager.layout;

import static org.junit.Assert.assertArrayEquals;

import android.view.View;
import android.widget.FrameLayout;

import com.facebook.react.uimanager.ViewGroupManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZIndexDrawingOrderTest {

    /**
     * Collects the child index drawn at each of the count steps.
     */
    private static int[] order(ZIndexDrawingOrder drawingOrder, int count) {
        int[] result = new int[count];
        for (int i = 0; i < count; i++) {
            result[i] = drawingOrder.getChildDrawingOrder(count, i);
        }
        return result;
    }

    @Test
    public void childrenDrawInZOrderAndTheOrderIsCachedUntilAChildIsAdded() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        ZIndexDrawingOrder drawingOrder = new ZIndexDrawingOrder(parent);
        View[] children = new View[3];
        for (int i = 0; i < 3; i++) {
            children[i] = new View(parent.getContext());
        }
        ViewGroupManager.setViewZIndex(children[0], 2);
        ViewGroupManager.setViewZIndex(children[2], 1);
        for (View child : children) {
            parent.addView(child);
            drawingOrder.onViewAdded(child);
        }
        // The z-indexes are 2, unset and 1, so child 1 draws first, then child 2, with child 0 on
        // top.
        assertArrayEquals(new int[] {1, 2, 0}, order(drawingOrder, 3));

        ViewGroupManager.setViewZIndex(children[1], 5);
        // Raising child 1 to z 5 changes nothing yet, because the cached order is still in use.
        assertArrayEquals(new int[] {1, 2, 0}, order(drawingOrder, 3));

        View added = new View(parent.getContext());
        parent.addView(added);
        drawingOrder.onViewAdded(added);
        // Adding a view recomputes the order: the new unset child 3 comes first, then child 2 at z
        // 1, child 0 at z 2 and child 1 at z 5.
        assertArrayEquals(new int[] {3, 2, 0, 1}, order(drawingOrder, 4));
    }
}
