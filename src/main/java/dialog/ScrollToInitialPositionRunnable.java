/*
 * Picks the position a list popup should open at and posts a scroll there: the builder's
 * selectedIndex if non-negative, else the first of selectedIndices, else no scroll.
 */
package dialog;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollToInitialPositionRunnable implements Runnable {

    public final PopupDialog.DialogBuilder builder;

    public final RecyclerView recyclerView;

    public ScrollToInitialPositionRunnable(PopupDialog.DialogBuilder builder, RecyclerView recyclerView) {
        this.builder = builder;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        PopupDialog.DialogBuilder builder = this.builder;
        ViewGroup recyclerView = this.recyclerView;
        int index = builder.selectedIndex;
        // Example: selectedIndex -1 with selectedIndices [4, 7] scrolls to 4; an empty list gives
        // -1 and nothing is posted.
        if (index <= -1) {
            if (builder.selectedIndices.size() <= 0) {
                index = -1;
            }
            else {
                index = builder.selectedIndices.get(0);
            }
        }
        if (index >= 0) {
            // Posted to the view's queue, so the scroll runs after work already queued there.
            recyclerView.post(new ScrollToPositionRunnable(builder, index));
        }
    }
}
