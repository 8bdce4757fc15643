/*
 * Turns raw view-tree scroll events into start and stop notices, checked once per frame.
 * onScrollChanged only sets a flag; each doFrame reads and clears it, so a frame with any scroll
 * event counts as scrolling and the first frame without one counts as stopped. scrollNotified
 * remembers what listeners were last told, so each start or stop is sent once.
 */
package app.fluency;

import android.view.Choreographer;
import android.view.ViewTreeObserver;

import org.jetbrains.annotations.NotNull;

import app.constraint.monitor.AbstractMonitor;

import obtalor.ObtaLorLogger;

import task.scheduler.SchedulerContext;

/**
 * desc: 页面滑动状态监控
 */
public final class ScrollMonitor extends AbstractMonitor<ScrollListener> implements ViewTreeObserver.OnScrollChangedListener, Choreographer.FrameCallback {
    @NotNull
    public static final ScrollMonitor instance = new ScrollMonitor();
    @NotNull
    public static final Choreographer choreographer = SchedulerContext.INSTANCE.getChoreographer();
    // 滑动状态变化
    public static boolean scrollChanged;
    // 是否为滑动中状态
    public static boolean scrollNotified;

    @Override
    public void onStart() {
        ObtaLorLogger.INSTANCE.info("ScrollMonitor", "onStart");
        SchedulerContext.INSTANCE.getEventSource().getScrollSource().addListener(this);
        choreographer.postFrameCallback(this);
    }

    @Override
    public void onStop() {
        ObtaLorLogger.INSTANCE.info("ScrollMonitor", "onStop");
        SchedulerContext.INSTANCE.getEventSource().getScrollSource().removeListener(this);
        choreographer.removeFrameCallback(this);
    }


    @Override
    public void onScrollChanged() {
        scrollChanged = true;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        // Posting again before dispatch keeps the per-frame check going regardless of what the
        // listeners do.
        if (isRunning()) {
            choreographer.postFrameCallback(this);
        }
        if (scrollChanged) {
            if (!scrollNotified) {
                scrollNotified = true;

                forEachListener(ScrollStartAction.INSTANCE);
            }
        } else if (scrollNotified) {
            scrollNotified = false;
            forEachListener(ScrollStopAction.INSTANCE);
        }
        // Example: scroll events in frames 1 and 2 send one start in frame 1; frame 3 with none
        // sends stop.
        scrollChanged = false;
    }

}
