/*
 * Drives a two-finger gesture on its target view. Interception records the first two pointers'
 * distance and vertical centre. Each move then scales the target by the ratio of the current
 * distance to that start, and shifts it by how far the centre has moved. Any finger lifting, or a
 * cancel, ends the gesture and starts the animation back. A copy of the lifting event travels to
 * the end listener, and onScaleAnimEnd recycles it.
 */
package com.kwai.library.widget.imageview.scale;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import app.gesture.ScaleAnimEndListener;

/**
 * Lets the user pinch its target view bigger (never smaller) and drag it up or down with the
 * fingers' centre; when the fingers lift, the target animates back to unit scale and its
 * original translation.
 */
public class ScaleHelpView extends FrameLayout {
    /**
     * While null, no touch is intercepted or handled, so touches reach the children as usual.
     */
    public View targetView;
    /**
     * Captured by setTargetView. It is the base of the drag and the place the animation returns
     * to, so a later change to the target's translation is not seen.
     */
    public float originTranslationY;
    /** Whether the target is put back exactly when the animation ends (it may stop short). */
    public boolean restoreOnAnimEnd = true;

    /**
     * The distance between the first two pointers at the gesture's start. Zero means no gesture is
     * running: moves are ignored and a release starts no animation.
     */
    private float startSpan;
    private float startFocusY;

    public ScaleHelpView(Context context) {
        super(context);
    }

    public ScaleHelpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTargetView(View targetView) {
        this.targetView = targetView;
        this.originTranslationY = targetView.getTranslationY();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // A single finger never intercepts, so taps and one-finger scrolls stay with the children.
        boolean intercept = targetView != null && event.getPointerCount() >= 2;
        if (intercept) {
            startSpan = span(event);
            startFocusY = (event.getY(0) + event.getY(1)) / 2;
        }
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (targetView == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                // At ACTION_POINTER_DOWN the count already includes the new finger, so 2 means the
                // second finger just landed and the gesture is anchored afresh.
                if (event.getPointerCount() == 2) {
                    startSpan = span(event);
                    startFocusY = (event.getY(0) + event.getY(1)) / 2;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (startSpan > 0 && event.getPointerCount() >= 2) {
                    // With a start span of 200 px, a span of 300 gives 1.5, and a span of 150
                    // gives 0.75, which is clamped to 1.
                    float scale = Math.max(1f, span(event) / startSpan);
                    targetView.setScaleX(scale);
                    targetView.setScaleY(scale);
                    // With origin 0, a start focus of 400 and a current focus of 460, the
                    // translation is 60.
                    targetView.setTranslationY(originTranslationY + (event.getY(0) + event.getY(1)) / 2 - startFocusY);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // After any finger lifts, startSpan is 0, so fingers still down no longer move the
                // target until a new second finger lands.
                if (startSpan > 0) {
                    startSpan = 0;
                    // The framework reuses the dispatched event, so a copy is kept for the end
                    // listener.
                    animateBack(MotionEvent.obtain(event));
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void animateBack(MotionEvent event) {
        float fromScale = targetView.getScaleX();
        float fromTranslationY = targetView.getTranslationY();
        // left runs from 1, the released state, to 0, unit scale at the origin translation. A
        // release scale of 2 gives 1.5 at left 0.5.
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        animator.addUpdateListener(animation -> {
            float left = (float) animation.getAnimatedValue();
            targetView.setScaleX(1f + (fromScale - 1f) * left);
            targetView.setScaleY(1f + (fromScale - 1f) * left);
            targetView.setTranslationY(originTranslationY + (fromTranslationY - originTranslationY) * left);
        });
        animator.addListener(new ScaleAnimEndListener(this, event));
        animator.start();
    }

    /** The release animation is over: the copy of the lifting event is given back. */
    public void onScaleAnimEnd(MotionEvent event) {
        event.recycle();
    }

    private static float span(MotionEvent event) {
        // The straight-line distance between pointers 0 and 1.
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
