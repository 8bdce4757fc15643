package zoom;

import android.view.View;

/**
 * Told of a single tap on a zoomable view, with the tap's position in the view.
 */
public interface ViewTapListener {
    void onViewTap(View view, float x, float y);
}
