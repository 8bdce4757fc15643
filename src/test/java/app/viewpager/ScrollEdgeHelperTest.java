/*
 * Builds a real ViewPager2 with three pages and lays it out. It then checks ScrollEdgeHelper and
 * PagerTouchHandler against that pager, first at rest and then during a fake drag.
 */
package app.viewpager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewpager2.widget.c_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScrollEdgeHelperTest {

    @Test
    public void pagerAtRestIsAlignedAndNotDragging() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager2 pager = new ViewPager2(activity);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = new View(parent.getContext());
                // ViewPager2 requires each page to fill the pager, so the page view uses -1,
                // MATCH_PARENT, for both sides.
                view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                return new RecyclerView.ViewHolder(view) {};
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {}

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        activity.setContentView(pager, new ViewGroup.LayoutParams(400, 800));
        // The pager is measured and laid out here at exactly 400 × 800, so its inner list has
        // placed a page before the checks run.
        pager.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 400, 800);
        // ViewPager2's first child is the RecyclerView that holds its pages, and that list's
        // layout manager is a LinearLayoutManager.
        RecyclerView recyclerView = (RecyclerView) pager.getChildAt(0);

        // At rest, the first page sits exactly at the pager's edge, so the helper reports full
        // alignment.
        assertTrue(new ScrollEdgeHelper((LinearLayoutManager) recyclerView.getLayoutManager()).isFullyAligned());
        PagerTouchHandler handler = new PagerTouchHandler(pager, new c_2(pager), recyclerView);
        assertFalse(handler.isDragging());
        // beginFakeDrag puts the pager into a drag without any touch events, and the handler must
        // see it through the pager it was given.
        pager.beginFakeDrag();
        assertTrue(handler.isDragging());
    }
}
