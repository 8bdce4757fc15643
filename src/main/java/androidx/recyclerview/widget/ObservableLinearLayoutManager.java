package androidx.recyclerview.widget;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.list3.LayoutCallbacks;

/**
 * A LinearLayoutManager whose observers hear when a layout pass starts and ends, and each scroll.
 */
public class ObservableLinearLayoutManager extends LinearLayoutManager {

    /** An observer of the layout manager; each hook does nothing unless overridden (LayoutCallbacks). */
    public interface a_2 {
        default void onLayoutStarted(ObservableLinearLayoutManager lm) {
            LayoutCallbacks.onLayoutStarted(this, lm);
        }

        default void onLayoutCompleted(ObservableLinearLayoutManager lm) {
            LayoutCallbacks.onLayoutCompleted(this, lm);
        }

        default void onScrolled(ObservableLinearLayoutManager lm, int dx, int dy) {
            LayoutCallbacks.onScrolled(this, lm, dx, dy);
        }
    }

    private final List<a_2> observers = new ArrayList<>();

    public ObservableLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void addObserver(a_2 observer) {
        observers.add(observer);
    }

    public void removeObserver(a_2 observer) {
        observers.remove(observer);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        for (a_2 observer : new ArrayList<>(observers)) {
            observer.onLayoutStarted(this);
        }
        super.onLayoutChildren(recycler, state);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        for (a_2 observer : new ArrayList<>(observers)) {
            observer.onLayoutCompleted(this);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        notifyScrolled(scrolled, 0);
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        notifyScrolled(0, scrolled);
        return scrolled;
    }

    private void notifyScrolled(int dx, int dy) {
        if (dx == 0 && dy == 0) {
            return;
        }
        for (a_2 observer : new ArrayList<>(observers)) {
            observer.onScrolled(this, dx, dy);
        }
    }
}
