package checker;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An item counts as visible when its view is laid out and some of it is on screen.
 */
public class DefaultViewportChecker implements ViewportChecker {
    @Override
    public boolean isVisible(RecyclerView.LayoutManager layoutManager, int position) {
        View view = layoutManager.findViewByPosition(position);
        return view != null && view.getLocalVisibleRect(new Rect());
    }
}
