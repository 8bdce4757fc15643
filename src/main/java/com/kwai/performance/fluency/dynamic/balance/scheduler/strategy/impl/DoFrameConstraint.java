/*
 * Turns per-frame cost reports from the shared DoFrameMonitor into a constraint state, and
 * registers itself as that monitor's listener. A frame within the configured maximum cost sets the
 * state to true, and an over-budget frame sets it to false. When a positive jank limit is
 * configured, that many over-budget frames in a row also yield true and restart the count.
 */
package com.kwai.performance.fluency.dynamic.balance.scheduler.strategy.impl;

import androidx.annotation.Keep;

import com.kwai.performance.fluency.dynamic.balance.scheduler.DoFrameMonitorConfig;

import app.constraint.monitor.MonitorConstraintTracker;

import app.fluency.DoFrameMonitor;
import app.fluency.FrameListener;

import org.jetbrains.annotations.NotNull;

@Keep
public final class DoFrameConstraint extends MonitorConstraintTracker<FrameListener> implements FrameListener {

  @NotNull
  public final DoFrameMonitorConfig config;
  @NotNull
  public final DoFrameMonitor monitor;
  @NotNull
  public final DoFrameConstraint monitorListener;
  /**
   * Read once at construction; a value of 0 or less turns off the consecutive-jank release.
   */
  public final int maxJankCount;
  public int jankCount;

  public DoFrameConstraint(@NotNull DoFrameMonitorConfig config) {
    super();
    this.config = config;
    this.monitor = DoFrameMonitor.instance;
    this.monitorListener = this;
    this.maxJankCount = config.getMaxJankCount();
  }

  @Override
  @NotNull
  public DoFrameMonitor getMonitor() {
    return this.monitor;
  }

  @Override
  @NotNull
  public DoFrameConstraint getMonitorListener() {
    return this.monitorListener;
  }

  @Override
  public void onDoFrameCompleted(long cost) {
    int limit = this.maxJankCount;
    boolean result = false;
    boolean met = true;
    // Example with maxCost 16 and maxJankCount 3: costs 20 and 20 give false and false. The third
    // 20 reaches 3, resets the count and gives true. A cost of 10 at any point resets the count
    // and gives true.
    if (limit <= 0) {
      if (cost <= this.config.getMaxCost()) {
        result = met;
      }

      this.updateConstraintState(result);
    } else {
      if (cost <= this.config.getMaxCost()) {
        this.jankCount = 0;
        this.updateConstraintState(true);
      } else {
        // Once enough consecutive janky frames pile up, the constraint is released anyway.
        ++this.jankCount;
        if (this.jankCount >= this.maxJankCount) {
          this.jankCount = 0;
          this.updateConstraintState(true);
        } else {
          this.updateConstraintState(false);
        }
      }
    }

  }
}
