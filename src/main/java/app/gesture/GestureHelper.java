/*
 * handleTouch ignores both arguments and returns false for every event.
 */
package app.gesture;

import android.view.MotionEvent;

public final class GestureHelper {
    public static boolean handleTouch(GestureCallback callback, MotionEvent event) {
        return false;
    }
}
