package touch;

import android.view.MotionEvent;

/** Decides whether a gesture (such as swipe-back) takes a touch event; handled says whether it already did. */
public interface TouchInterceptor {
    boolean intercept(MotionEvent event, boolean handled);
}
