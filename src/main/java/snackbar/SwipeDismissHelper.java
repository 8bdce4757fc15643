/*
 * Configures a SwipeDismissBehavior and ties touches on a snackbar to SnackbarManager: a press
 * inside the child pauses the callback's timeout, and lifting or cancelling resumes it. While the
 * callback field is null, both calls match no record and do nothing.
 */
package snackbar;

import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.SwipeDismissBehavior;

public class SwipeDismissHelper {

  public SnackbarManager.SnackbarCallback callback;

  public SwipeDismissHelper(SwipeDismissBehavior<?> swipeDismissBehavior) {
    // Alpha fading starts at 10% and ends at 60% of the swipe distance; direction 0 is
    // SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END.
    swipeDismissBehavior.setStartAlphaSwipeDistance(0.1F);
    swipeDismissBehavior.setEndAlphaSwipeDistance(0.6F);
    swipeDismissBehavior.setSwipeDirection(0);
  }

  public boolean isSwipeable(View v) {
    return v instanceof SwipeableView;
  }

  public void onInterceptTouchEvent(CoordinatorLayout sideSheetsLayout,
      View child, MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        if (sideSheetsLayout.isPointInChildBounds(child, (int) event.getX(), (int) event.getY())) {
          SnackbarManager.getInstance().pauseTimeout(callback);
        }
        break;

      case MotionEvent.ACTION_CANCEL:
      // Up and cancel resume regardless of pointer position; resumeTimeout ignores a record that
      // is not paused, so this has no effect after a press outside the child.
      case MotionEvent.ACTION_UP:
        // fall-through
        SnackbarManager.getInstance().resumeTimeout(callback);
        break;
      default:
        break;
    }
  }
}
