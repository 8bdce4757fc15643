/*
 * Checks that the item touch helper lifts a dragged row above every sibling while the drag is
 * active and moves it by the drag offset. It also checks that clearing the view puts the old
 * elevation back.
 */
package app.list3;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.llmerchant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ItemTouchUIImplTest {

    @Test
    public void draggedRowRisesAboveItsSiblingsAndDropsBack() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        View dragged = new View(list.getContext());
        dragged.setElevation(1f);
        for (float elevation : new float[] {2f, 4f}) {
            View sibling = new View(list.getContext());
            sibling.setElevation(elevation);
            list.addView(sibling);
        }
        list.addView(dragged);

        // The highest sibling is at 4, so the active drag lifts the row to 5. It keeps the old 1
        // in a view tag and applies dY 7 as translation.
        ItemTouchUIImpl.INSTANCE.onDraw(null, list, dragged, 3f, 7f, 2, true);

        assertEquals(5f, dragged.getElevation(), 0f);
        assertEquals(1f, (Float) dragged.getTag(R.id.item_touch_helper_previous_elevation), 0f);
        assertEquals(7f, dragged.getTranslationY(), 0f);

        // clearView reads the tagged value to restore elevation 1 and leaves translation X at
        // zero.
        ItemTouchUIImpl.INSTANCE.clearView(dragged);

        assertEquals(1f, dragged.getElevation(), 0f);
        assertEquals(0f, dragged.getTranslationX(), 0f);
    }
}
