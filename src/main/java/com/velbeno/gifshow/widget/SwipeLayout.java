package com.velbeno.gifshow.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import swipeback.SwipeController;

/**
 * The root layout of a screen that can be swiped back: while enabled, it hands its touches to its
 * swipe-back layer first and keeps those that make a swipe.
 */
public class SwipeLayout extends FrameLayout {
    public SwipeController swipeController;

    public SwipeLayout(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (isEnabled() && swipeController != null && swipeController.onTouch(event)) {
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isEnabled() && swipeController != null) {
            swipeController.onTouch(event);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
