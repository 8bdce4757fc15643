/*
 * Monitor listener that also takes Choreographer doFrame calls, as JankMonitor sends.
 */
package app.fluency;

import android.view.Choreographer;

import app.constraint.monitor.MonitorListener;

@kotlin.Metadata
public interface FrameCallbackListener extends MonitorListener, Choreographer.FrameCallback {

}
