package app.list3;

import static org.junit.Assert.assertEquals;

import android.content.Context;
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
    public void draggedRowRisesAboveSiblingsAndDropRestoresIt() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        View low = new View(context);
        View high = new View(context);
        View dragged = new View(context);
        low.setElevation(2f);
        high.setElevation(4f);
        dragged.setElevation(1f);
        list.addView(low);
        list.addView(high);
        list.addView(dragged);

        ItemTouchUIImpl.INSTANCE.onDraw(null, list, dragged, 3f, 7f, 2, true);
        assertEquals(5f, dragged.getElevation(), 0f);
        assertEquals(1f, (Float) dragged.getTag(R.id.item_touch_helper_previous_elevation), 0f);
        assertEquals(7f, dragged.getTranslationY(), 0f);

        // A later frame of the same drag keeps the raised value instead of raising it again.
        ItemTouchUIImpl.INSTANCE.onDraw(null, list, dragged, 0f, 0f, 2, true);
        assertEquals(5f, dragged.getElevation(), 0f);

        ItemTouchUIImpl.INSTANCE.clearView(dragged);
        assertEquals(1f, dragged.getElevation(), 0f);
        assertEquals(0f, dragged.getTranslationY(), 0f);
    }
}
