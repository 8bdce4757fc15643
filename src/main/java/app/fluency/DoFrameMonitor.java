/*
 * Brackets Choreographer frames with two runnables: while the monitor is running, postCallbacks
 * queues strategyRunnable under ChoreographerHelper's record callback type and secondaryRunnable
 * under its report type, and onStop removes both. onStart only logs and calls postCallbacks. The
 * static frameStartTime is shared state for the outside tasks; this class never writes it.
 */
package app.fluency;

import android.view.Choreographer;

import org.jetbrains.annotations.NotNull;

import app.constraint.monitor.AbstractMonitor;

import obtalor.ChoreographerHelper;
import obtalor.ObtaLorLogger;

import task.scheduler.SchedulerContext;

public final class DoFrameMonitor extends AbstractMonitor<FrameListener> {
    @NotNull
    public static final DoFrameMonitor instance = new DoFrameMonitor();
    @NotNull
    public static final Choreographer choreographer = SchedulerContext.INSTANCE.getChoreographer();
    /**
     * Used only as the delay of the record callback; the report callback is posted with a delay of
     * 0.
     */
    public static final long thresholdNanos = -6000;

    @NotNull
    public static final Runnable strategyRunnable = com.kwai.performance.fluency.dynamic.balance.scheduler.strategy.impl.RecordStartTimeTask.instance;
    @NotNull
    public static final Runnable secondaryRunnable = com.kwai.performance.fluency.dynamic.balance.scheduler.strategy.impl.ReportFrameCostTask.instance;
    public static long frameStartTime = 0;


    @Override
    public void onStart() {
        ObtaLorLogger.INSTANCE.info("DoFrameMonitor", "onStart");
        postCallbacks();
    }

    @Override
    public void onStop() {
        ObtaLorLogger.INSTANCE.info("DoFrameMonitor", "onStop");
        ChoreographerHelper scheduler = ChoreographerHelper.INSTANCE;
        scheduler.removeCallback(choreographer, scheduler.getRecordCallbackType(), strategyRunnable);
        scheduler.removeCallback(choreographer, scheduler.getReportCallbackType(), secondaryRunnable);
    }


    // 运行中时向 Choreographer 投递两个回调
    public final void postCallbacks() {
        // If called after onStop, this check keeps the callbacks removed instead of queuing them
        // again.
        if (isRunning()) {
            ChoreographerHelper scheduler = ChoreographerHelper.INSTANCE;
            scheduler.postCallbackDelayed(choreographer, scheduler.getRecordCallbackType(), strategyRunnable, thresholdNanos);
            scheduler.postCallbackDelayed(choreographer, scheduler.getReportCallbackType(), secondaryRunnable, 0);
        }
    }

}
