/*
 * Shared Runnable that stores the current elapsedRealtime in milliseconds into
 * DoFrameMonitor.frameStartTime, the value ReportFrameCostTask subtracts.
 */
package com.kwai.performance.fluency.dynamic.balance.scheduler.strategy.impl;

import android.os.SystemClock;

import app.fluency.DoFrameMonitor;

public final class RecordStartTimeTask implements Runnable {

  public final static RecordStartTimeTask instance = new RecordStartTimeTask();

  @Override
  public final void run() {
    DoFrameMonitor.frameStartTime = SystemClock.elapsedRealtime();
  }
}
