/*
 * Monitor listener told the cost, in nanoseconds, of each finished frame.
 */
package app.fluency;

import app.constraint.monitor.MonitorListener;

@kotlin.Metadata
public interface FrameListener extends MonitorListener {
    void onDoFrameCompleted(long frameCostNanos);
}
