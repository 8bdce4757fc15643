package swipeback;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

/**
 * The swipe-back layer of a screen: a drag that starts at the left edge and ends past a third of
 * the page's width closes the screen. A locked layer, or a touch that the interceptor keeps, does
 * nothing.
 */
public class SwipeController {
    private final Activity activity;
    private final View view;
    private final float edgeSize;
    private TouchInterceptor touchInterceptor;
    private KrnInitParams swipeListener;
    private boolean locked;
    private boolean tracking;
    private boolean swiping;
    private float downX;

    public SwipeController(Activity activity, View view) {
        this.activity = activity;
        this.view = view;
        this.edgeSize = 24 * view.getResources().getDisplayMetrics().density;
    }

    public void setTouchInterceptor(TouchInterceptor touchInterceptor) {
        this.touchInterceptor = touchInterceptor;
    }

    public void setSwipeListener(KrnInitParams swipeListener) {
        this.swipeListener = swipeListener;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isLocked() {
        return locked;
    }

    /** Follows one touch of the page; true while the touch is a swipe back. */
    public boolean onTouch(MotionEvent event) {
        if (locked || (touchInterceptor != null && touchInterceptor.intercept(event, false))) {
            tracking = false;
            swiping = false;
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                tracking = event.getX() <= edgeSize;
                swiping = false;
                downX = event.getX();
                return false;
            case MotionEvent.ACTION_MOVE:
                if (tracking && !swiping && event.getX() - downX > edgeSize) {
                    swiping = true;
                    if (swipeListener != null) {
                        swipeListener.onSwipeStarted();
                    }
                }
                return swiping;
            case MotionEvent.ACTION_UP:
                boolean closes = swiping && event.getX() - downX > view.getWidth() / 3f;
                tracking = false;
                swiping = false;
                if (closes) {
                    activity.finish();
                }
                return closes;
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                swiping = false;
                return false;
            default:
                return swiping;
        }
    }
}
