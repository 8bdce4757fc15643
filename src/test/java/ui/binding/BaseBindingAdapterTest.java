/*
 * Tests how BaseBindingAdapter routes clicks from views inside a RecyclerView item to its item
 * click listener. RowAdapter creates a RowBinder for each view holder; the binder builds a frame
 * holding a text label, and bindItem wires that label to the adapter's click listener. showList
 * lays the list out in a Robolectric activity so that view holders exist. The tests then click a
 * view and check either that the listener received the adapter, the clicked view and the item
 * position, or that the binder's intercept flag kept the click from reaching it.
 */
package ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.viewbinder.IViewBinder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseBindingAdapterTest {

    /** A row: a frame with one text child; the binder may swallow clicks on it. */
    static class RowBinder implements IViewBinder {
        /**
         * When true, onInterceptUserEvent reports every event as taken by the binder.
         */
        final boolean intercept;
        TextView label;

        RowBinder(boolean intercept) {
            this.intercept = intercept;
        }

        @Override
        public View getBindedView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FrameLayout row = new FrameLayout(container.getContext());
            row.addView(new TextView(container.getContext()));
            // With RecyclerView layout params each row is 40 pixels high, so all three rows fit in
            // the 400-pixel list.
            row.setLayoutParams(new RecyclerView.LayoutParams(100, 40));
            return row;
        }

        @Override
        public void bindViews(View rootView) {
            // The label is the frame's first child, as built in getBindedView.
            label = (TextView) ((ViewGroup) rootView).getChildAt(0);
        }

        @Override
        public boolean onInterceptUserEvent(View view, MotionEvent event, boolean longClick) {
            return intercept;
        }
    }

    static class RowAdapter extends BaseBindingAdapter<RowBinder, BindingViewHolder<RowBinder>> {
        final boolean intercept;

        RowAdapter(boolean intercept) {
            this.intercept = intercept;
        }

        @Override
        public BindingViewHolder<RowBinder> createViewHolder(View view, int viewType, RowBinder binder) {
            return new BindingViewHolder<>(view, binder);
        }

        @Override
        public RowBinder createBinder(Context context, int viewType) {
            // Each new binder receives the adapter's intercept flag.
            return new RowBinder(intercept);
        }

        @Override
        public void bindItem(BindingViewHolder<RowBinder> holder, int position) {
            holder.binder.label.setText("row " + position);
            // The listener goes on the label rather than the row, so a click starts on a child
            // view; the test checks that the position reported is still the enclosing item's.
            holder.binder.label.setOnClickListener(getClickListener());
        }

        @Override
        public int getItemCount() {
            return 3;
        }
    }

    private RecyclerView showList(RowAdapter adapter) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list, new ViewGroup.LayoutParams(100, 400));
        // Measuring and laying out by hand creates the view holders immediately instead of on a
        // later frame.
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 400);
        return list;
    }

    @Test
    public void clickOnAChildInsideAnItemReachesTheListenerWithThatItemsPosition() {
        RowAdapter adapter = new RowAdapter(false);
        List<Object[]> clicks = new ArrayList<>();
        adapter.setItemClickListener((a, view, position) -> clicks.add(new Object[]{a, view, position}));
        RecyclerView list = showList(adapter);

        TextView label = (TextView) ((ViewGroup) list.findViewHolderForAdapterPosition(2).itemView).getChildAt(0);
        assertEquals("row 2", label.getText().toString());
        label.performClick();

        assertEquals(1, clicks.size());
        assertSame(adapter, clicks.get(0)[0]);
        assertSame(label, clicks.get(0)[1]);
        assertEquals(2, clicks.get(0)[2]);
    }

    @Test
    public void aBinderThatInterceptsTheClickKeepsItFromTheListener() {
        RowAdapter adapter = new RowAdapter(true);
        List<Integer> clicks = new ArrayList<>();
        adapter.setItemClickListener((a, view, position) -> clicks.add(position));
        RecyclerView list = showList(adapter);

        // Row 1 is clicked while every binder intercepts events.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        assertTrue(clicks.isEmpty());
    }
}
