package checker;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Tells whether the item at a position shows in the list's viewport.
 */
public interface ViewportChecker {
    boolean isVisible(RecyclerView.LayoutManager layoutManager, int position);
}
