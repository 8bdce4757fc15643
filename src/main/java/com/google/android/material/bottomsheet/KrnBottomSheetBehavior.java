/*
 * Feeds every touch event the sheet sees, from both the intercept and the touch callbacks, into
 * one velocity tracker before passing the event on to the parent behavior. The speed measured when
 * a gesture ends stays readable through getYVelocity until the next press.
 */
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * A KRN sheet's behavior that also keeps the vertical speed of the last drag (px/s, downwards
 * positive), which decides whether a fling closes the sheet.
 */
public class KrnBottomSheetBehavior<V extends View> extends FixedBottomSheetBehavior<V> {
    private VelocityTracker tracker;
    private float yVelocity;

    public KrnBottomSheetBehavior() {
    }

    public KrnBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getYVelocity() {
        return yVelocity;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        track(event);
        return super.onInterceptTouchEvent(parent, child, event);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        track(event);
        return super.onTouchEvent(parent, child, event);
    }

    /**
     * A press starts a fresh tracker and resets the speed to 0. Each following event is added
     * until release or cancel. Then the speed is computed in pixels per second (units of 1000 ms),
     * and the tracker is recycled and cleared. Events that arrive with no tracker, such as those
     * after a finished gesture, are ignored.
     */
    private void track(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            if (tracker != null) {
                tracker.recycle();
            }
            tracker = VelocityTracker.obtain();
            yVelocity = 0;
        }
        if (tracker == null) {
            return;
        }
        tracker.addMovement(event);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            tracker.computeCurrentVelocity(1000);
            yVelocity = tracker.getYVelocity();
            tracker.recycle();
            tracker = null;
        }
    }
}
