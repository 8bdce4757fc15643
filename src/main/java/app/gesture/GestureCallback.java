/*
 * Declares the callbacks a gesture source calls with each MotionEvent, from down and taps to long
 * press; only onTouchEvent returns a value.
 */
package app.gesture;

import android.view.MotionEvent;

public interface GestureCallback {
    void onSingleTapUp(MotionEvent event);

    void onSingleTapConfirmed(MotionEvent event);

    void onDown(MotionEvent event);

    void onLongPress(MotionEvent event);

    void onDoubleTap(MotionEvent event);

    void onTouch(MotionEvent event);

    boolean onTouchEvent(MotionEvent event);
}
