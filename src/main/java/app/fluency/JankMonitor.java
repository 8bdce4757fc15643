/*
 * Relays every Choreographer frame to its FrameCallbackListener set while running: onStart posts
 * itself as a frame callback, each doFrame fans out the timestamp and posts itself again, and
 * onStop removes the pending callback.
 */
package app.fluency;

import android.view.Choreographer;

import org.jetbrains.annotations.NotNull;

import app.constraint.monitor.AbstractMonitor;

import obtalor.ObtaLorLogger;

import task.scheduler.SchedulerContext;

/**
 * 逐帧向监听者分发 doFrame 回调
 */
public final class JankMonitor extends AbstractMonitor<FrameCallbackListener> implements Choreographer.FrameCallback {
    @NotNull
    public static final JankMonitor instance = new JankMonitor();
    @NotNull
    public static final Choreographer choreographer = SchedulerContext.INSTANCE.getChoreographer();

    @Override
    public void onStart() {
        ObtaLorLogger.INSTANCE.info("JankMonitor", "onStart");
        choreographer.postFrameCallback(this);
    }

    @Override
    public void onStop() {
        ObtaLorLogger.INSTANCE.info("JankMonitor", "onStop");
        choreographer.removeFrameCallback(this);
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        forEachListener(new JankFrameAction(frameTimeNanos));

        // A frame callback fires only once, so posting again keeps the relay going; the check ends
        // the loop once the monitor stops.
        if (isRunning()) {
            choreographer.postFrameCallback(this);
        }
    }

}
