/*
 * Mirrors scroll state into a constraint by registering itself with the shared ScrollMonitor. On
 * each scroll change it sets the state to true when scrolling has stopped and to false while
 * scrolling.
 */
package com.kwai.performance.fluency.dynamic.balance.scheduler.strategy.impl;

import androidx.annotation.Keep;

import com.kwai.performance.fluency.dynamic.balance.scheduler.ScrollMonitorConfig;

import app.constraint.monitor.MonitorConstraintTracker;

import app.fluency.ScrollListener;
import app.fluency.ScrollMonitor;

import org.jetbrains.annotations.NotNull;

@Keep
public final class ScrollConstraint extends MonitorConstraintTracker<ScrollListener> implements ScrollListener {

  @NotNull
  public final ScrollMonitorConfig config;
  @NotNull
  public final ScrollMonitor monitor;
  @NotNull
  public final ScrollConstraint monitorListener;

  @Override
  @NotNull
  public ScrollMonitor getMonitor() {
    return this.monitor;
  }

  @Override
  @NotNull
  public ScrollConstraint getMonitorListener() {
    return this.monitorListener;
  }

  @Override
  public void onScrollChanged(boolean isScrolling) {
    // The value is inverted because the constraint holds only while no scroll is in progress. A
    // repeated report of the same scroll state just writes the same value again.
    this.updateConstraintState(!isScrolling);
  }

  public ScrollConstraint(@NotNull ScrollMonitorConfig config) {
    super();
    this.config = config;
    this.monitor = ScrollMonitor.instance;
    this.monitorListener = this;
  }
}
