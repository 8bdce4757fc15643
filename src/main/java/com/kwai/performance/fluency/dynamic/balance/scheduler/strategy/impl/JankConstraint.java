/*
 * Derives a constraint state from frame callback timestamps sent by the shared JankMonitor, which
 * it registers with as listener. Each callback measures the gap since the previous timestamp. A
 * gap at or above the configured fluency interval counts as jank: it sets the state to false and
 * restarts the run of smooth frames. Once enough smooth frames in a row, or enough frames in
 * total, have been counted, both counters reset and the state becomes true.
 */
package com.kwai.performance.fluency.dynamic.balance.scheduler.strategy.impl;

import androidx.annotation.Keep;

import com.kwai.performance.fluency.dynamic.balance.scheduler.JankMonitorConfig;

import app.constraint.monitor.MonitorConstraintTracker;

import app.fluency.FrameCallbackListener;
import app.fluency.JankMonitor;

import org.jetbrains.annotations.NotNull;

import obtalor.ObtaLorLogger;

@Keep
public final class JankConstraint extends MonitorConstraintTracker<FrameCallbackListener> implements FrameCallbackListener {

  @NotNull
  public static final String TAG = "JankConstraint";
  @NotNull
  public static final JankConstraint.Companion Companion = new JankConstraint.Companion();
  @NotNull
  public final JankMonitorConfig config;
  @NotNull
  public final JankMonitor monitor;
  @NotNull
  public final FrameCallbackListener monitorListener;
  /**
   * Timestamp of the previous callback in nanoseconds; it starts at 0, so the first interval is
   * measured from zero.
   */
  public long lastFrameTime;
  public int fluencyFrameCheckCount;
  public int totalCheckCount;
  /**
   * Volatile, so isConstraint() on any thread sees the latest value written through setConstraint.
   */
  public volatile boolean isConstraint;

  @Override
  @NotNull
  public JankMonitor getMonitor() {
    return this.monitor;
  }

  @Override
  @NotNull
  public FrameCallbackListener getMonitorListener() {
    return this.monitorListener;
  }

  public final int getFluencyFrameCheckCount() {
    return this.fluencyFrameCheckCount;
  }

  public final long getLastFrameTime() {
    return this.lastFrameTime;
  }

  public final int getTotalCheckCount() {
    return this.totalCheckCount;
  }

  public final void setFluencyFrameCheckCount(int value) {
    this.fluencyFrameCheckCount = value;
  }

  public final void setLastFrameTime(long value) {
    this.lastFrameTime = value;
  }

  public final void setTotalCheckCount(int value) {
    this.totalCheckCount = value;
  }

  @Override
  public void doFrame(long lastFrameTime) {
    // Frame interval in milliseconds (frame times are in nanoseconds).
    long interval = (lastFrameTime - this.lastFrameTime) / 1000000L;
    // Example with fluency interval 32, fluency count 5 and max frame count 60: gaps of 16, 16 and
    // 40 ms give counts 1, 2 and 0, and the state becomes false. Five further 16 ms gaps reach 5
    // and set the state to true.
    if (interval < this.config.getFluencyFrameInterval()) {
      ++this.fluencyFrameCheckCount;
    } else {
      ObtaLorLogger.INSTANCE.debug("JankConstraint", "onJank " + interval);
      this.fluencyFrameCheckCount = 0;
      this.updateConstraintState(false);
    }

    this.lastFrameTime = lastFrameTime;
    ++this.totalCheckCount;
    // This check runs after the jank branch. A janky frame that also reaches the total limit
    // therefore ends with the state true, and every max-count frames since the last reset the
    // state becomes true regardless of jank.
    if (this.fluencyFrameCheckCount >= this.config.getFluencyFrameCount() || this.totalCheckCount >= this.config.getMaxFrameCount()) {
      this.fluencyFrameCheckCount = 0;
      this.totalCheckCount = 0;
      this.updateConstraintState(true);
    }

  }

  @Override
  public boolean isConstraint() {
    return this.isConstraint;
  }

  @Override
  public void setConstraint(boolean value) {
    this.isConstraint = value;
  }

  public JankConstraint(@NotNull JankMonitorConfig config) {
    super();
    this.config = config;
    this.monitor = JankMonitor.instance;
    this.monitorListener = this;
    // The state is true before any frame arrives.
    this.isConstraint = true;
  }

  public static final class Companion {

    public Companion() {
    }
  }
}
