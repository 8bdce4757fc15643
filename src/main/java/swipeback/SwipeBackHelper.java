/*
 * Wires a new SwipeController to a root view's touches: a SwipeLayout takes it directly, and any
 * other view takes it through a touch listener.
 */
package swipeback;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.velbeno.gifshow.widget.SwipeLayout;

/**
 * Puts a swipe-back layer on a screen's root view.
 */
public final class SwipeBackHelper {

    private SwipeBackHelper() {
    }

    public static SwipeController attach(Activity activity, View rootView) {
        SwipeController controller = new SwipeController(activity, rootView);
        if (rootView instanceof SwipeLayout) {
            ((SwipeLayout) rootView).swipeController = controller;
        } else {
            // Returning true on ACTION_DOWN is needed for the view to receive the gesture's later
            // moves.
            rootView.setOnTouchListener((view, event) -> controller.onTouch(event)
                    || event.getActionMasked() == MotionEvent.ACTION_DOWN);
        }
        return controller;
    }
}
