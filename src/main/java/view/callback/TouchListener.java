/*
 * Callback that receives an Android MotionEvent and returns a boolean result.
 */
package view.callback;

import android.view.MotionEvent;

public interface TouchListener {

    boolean dispatchTouchEvent(MotionEvent event) ;

}
