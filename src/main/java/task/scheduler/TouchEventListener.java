/*
 * Callback that receives touch MotionEvents, as a kind of MonitorListener.
 */
package task.scheduler;

import android.view.MotionEvent;

import app.constraint.monitor.MonitorListener;

import org.jetbrains.annotations.NotNull;

public interface TouchEventListener extends MonitorListener {
    void onTouchEvent(@NotNull MotionEvent motionEvent);
}
