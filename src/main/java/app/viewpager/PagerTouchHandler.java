/*
 * Bundles touch-tracking state for a ViewPager2 and its RecyclerView: the active pointer id, down
 * time, touch slop, initial position and a VelocityTracker. Only the three constructor references
 * are set here, and isDragging answers directly from the stored c_2 object.
 */
package app.viewpager;

import android.view.VelocityTracker;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewpager2.widget.c_2;

public final class PagerTouchHandler {
    public int activePointerId;
    public final c_2 scrollEventAdapter;
    public long downTime;
    public int touchSlop;
    public final RecyclerView recyclerView;
    public float initialPosition;
    public final ViewPager2 viewPager;
    public VelocityTracker velocityTracker;

    public PagerTouchHandler(ViewPager2 viewPager, c_2 scrollEventAdapter, RecyclerView recyclerView) {
        this.viewPager = viewPager;
        this.scrollEventAdapter = scrollEventAdapter;
        this.recyclerView = recyclerView;
    }

    public boolean isDragging() {
        return this.scrollEventAdapter.i();
    }
}
