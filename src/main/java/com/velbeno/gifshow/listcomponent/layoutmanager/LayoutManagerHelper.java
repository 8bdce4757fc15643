package com.velbeno.gifshow.listcomponent.layoutmanager;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays out one component list's rows in the shared RecyclerView: the range of positions they hold,
 * kept in step with the rows that are inserted, removed or moved, each change told to the
 * RecyclerView's adapter.
 */
public class LayoutManagerHelper {
    public final VirtualLayoutManager layoutManager;
    public final Range range;

    public LayoutManagerHelper(VirtualLayoutManager layoutManager, int start, int count) {
        this.layoutManager = layoutManager;
        this.range = new Range(start, start + count);
    }

    public Range getRange() {
        return range;
    }

    /** The rows of the list with this key changed: lay them out again. */
    public void update(String hostKey) {
        layoutManager.requestLayout();
    }

    public void insertRange(RecyclerView recyclerView, int position, int count) {
        range.upper += count;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyItemRangeInserted(position, count);
        }
    }

    public void removeRange(RecyclerView recyclerView, int position, int count) {
        range.upper -= count;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyItemRangeRemoved(position, count);
        }
    }

    /** Moves count rows from one position to another; start is the lower of the two. */
    public void moveRange(RecyclerView recyclerView, int start, int from, int to, int count) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < count; i++) {
            int k = from < to ? count - 1 - i : i;
            adapter.notifyItemMoved(from + k, to + k);
        }
    }

    /** Positions [lower, upper) of the RecyclerView. */
    public static final class Range {
        public int lower;
        public int upper;

        public Range(int lower, int upper) {
            this.lower = lower;
            this.upper = upper;
        }

        @Override
        public String toString() {
            return "[" + lower + ", " + upper + ")";
        }
    }
}
