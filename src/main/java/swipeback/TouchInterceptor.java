package swipeback;

import android.view.MotionEvent;

/**
 * Asked for each touch while a swipe-back layer is on; true keeps the touch from the swipe.
 */
public interface TouchInterceptor {
    boolean intercept(MotionEvent motionEvent, boolean consumed);
}
