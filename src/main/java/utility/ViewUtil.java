package utility;

import android.view.View;

/**
 * Where a view is.
 */
public final class ViewUtil {
    private ViewUtil() {
    }

    /** The view's top-left corner on the screen: {x, y}. */
    public static int[] getLocationOnScreen(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }
}
