/*
 * Checks ViewportTracker, driven by a LayoutListener's global-layout callback. The tracker
 * collects the items visible in a laid-out RecyclerView into a PendingBatch, and one flush hands
 * them over as a single list. Its host, adapter and batch are set directly as fields before the
 * callback runs.
 */
package app.viewport.exposure;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import callback.BatchCallback;
import com.velbeno.gifshow.listcomponent.layoutmanager.VirtualLayoutManager;
import list.component.ListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewportTrackerTest {

    /**
     * Every row is 100 × 20, so how many rows fit depends only on the list's height.
     */
    static class RowAdapter extends ListAdapter<String, RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = new View(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(100, 20));
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }
    }

    @Test
    public void visibleItemsAreFlushedOnceAfterLayout() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new VirtualLayoutManager(list.getContext()));
        RowAdapter adapter = new RowAdapter();
        // Items go straight into the adapter's page list before it is attached, so the first
        // layout already sees all 20.
        for (int i = 0; i < 20; i++) {
            adapter.pageList.getItems().add("item" + i);
        }
        list.setAdapter(adapter);
        // A 100 × 100 list with 20-pixel rows shows exactly 100 / 20 = 5 rows, item0 to item4.
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 100);

        List<List<String>> batches = new ArrayList<>();
        ViewportTracker tracker = new ViewportTracker();
        // host is given as a lambda that returns the laid-out list.
        tracker.host = () -> list;
        tracker.adapter = adapter;
        tracker.batch = new PendingBatch<>(new BatchCallback<String>() {
            @Override
            public boolean accept(String item) {
                // Accepting every item keeps the test to the visibility check alone.
                return true;
            }

            @Override
            public void onFlush(List<String> items) {
                batches.add(items);
            }
        });

        // The global-layout callback is invoked by hand, once, rather than waiting for the view
        // tree to fire it.
        new LayoutListener(tracker).onGlobalLayout();
        tracker.batch.flush();

        assertEquals(1, batches.size());
        // One batch of five rows in position order, so the fifth row is item4.
        assertEquals(5, batches.get(0).size());
        assertEquals("item4", batches.get(0).get(4));
    }
}
