/*
 * Shared Runnable that computes the milliseconds elapsed since DoFrameMonitor.frameStartTime,
 * calls postCallbacks on the monitor, then passes the cost to its listeners through a
 * FrameCompletedAction.
 */
package com.kwai.performance.fluency.dynamic.balance.scheduler.strategy.impl;

import android.os.SystemClock;

import app.fluency.DoFrameMonitor;
import app.fluency.FrameCompletedAction;

public final class ReportFrameCostTask implements Runnable {

  public final static ReportFrameCostTask instance = new ReportFrameCostTask();

  @Override
  public final void run() {
    long end = SystemClock.elapsedRealtime();
    DoFrameMonitor monitor = DoFrameMonitor.instance;
    // This is a meaningful frame cost only if RecordStartTimeTask stored the start time for this
    // frame.
    long cost = end - DoFrameMonitor.frameStartTime;
    monitor.postCallbacks();
    DoFrameMonitor.instance.forEachListener(new FrameCompletedAction(cost));
  }
}
