/*
 * Runnable that, once run, asks its layout manager for a fresh layout and then requests simple
 * animations for that next layout pass.
 */
package app.layout2;

import androidx.recyclerview.widget.RecyclerView;

public final class LayoutRequester implements Runnable {
    public final RecyclerView.LayoutManager layoutManager;

    @Override
    public void run() {
        layoutManager.requestLayout();
        layoutManager.requestSimpleAnimationsInNextLayout();
    }

    public LayoutRequester(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }
}
