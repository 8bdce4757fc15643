package app.viewpager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScrollEdgeHelperTest {

    @Test
    public void pagesAtRestAreAlignedAndNotAtAnEdge() {
        RecyclerView pager = new RecyclerView(RuntimeEnvironment.getApplication());
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(pager.getContext(), LinearLayoutManager.HORIZONTAL, false);
        pager.setLayoutManager(layoutManager);
        ScrollEdgeHelper helper = new ScrollEdgeHelper(layoutManager);
        assertTrue(helper.isFullyAligned());

        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View page = new View(parent.getContext());
                page.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
                return new RecyclerView.ViewHolder(page) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        pager.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 100, 100);
        assertTrue(helper.isFullyAligned());
        assertFalse(helper.isAtScrollEnd());

        layoutManager.getChildAt(0).offsetLeftAndRight(10);
        assertFalse(helper.isFullyAligned());
    }
}
