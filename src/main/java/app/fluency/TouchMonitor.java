/*
 * Acts as a touch listener on the scheduler's touch source while running and rebroadcasts each
 * MotionEvent to its own TouchEventListener set. onStart and onStop attach and detach it;
 * onTouchEvent wraps the event in a TouchEventAction for forEachListener.
 */
package app.fluency;

import android.view.MotionEvent;

import org.jetbrains.annotations.NotNull;

import app.constraint.monitor.AbstractMonitor;

import obtalor.ObtaLorLogger;

import kotlin.jvm.internal.Intrinsics;

import task.scheduler.SchedulerContext;
import task.scheduler.TouchEventListener;

public final class TouchMonitor extends AbstractMonitor<TouchEventListener> implements TouchEventListener {
    @NotNull
    public static final TouchMonitor instance = new TouchMonitor();

    @Override
    public void onStart() {
        ObtaLorLogger.INSTANCE.info("TouchMonitor", "onStart");
        SchedulerContext.INSTANCE.getEventSource().getTouchSource().addListener(this);
    }

    @Override
    public void onStop() {
        ObtaLorLogger.INSTANCE.info("TouchMonitor", "onStop");
        SchedulerContext.INSTANCE.getEventSource().getTouchSource().removeListener(this);
    }

    @Override
    public void onTouchEvent(@NotNull MotionEvent event) {
        // A null event throws here, before any listener is called.
        Intrinsics.checkNotNullParameter(event, "event");
        forEachListener(new TouchEventAction(event));
    }
}
