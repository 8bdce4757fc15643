/*
 * Turns touch gestures into a constraint state, registering itself as listener with the shared
 * TouchMonitor. A finger going down sets the state to false, and lifting or cancelling sets it
 * back to true, so the state stays false for the length of each gesture.
 */
package com.kwai.performance.fluency.dynamic.balance.scheduler.strategy.impl;

import android.view.MotionEvent;

import androidx.annotation.Keep;

import task.scheduler.TouchEventListener;

import com.kwai.performance.fluency.dynamic.balance.scheduler.TouchMonitorConfig;

import app.constraint.monitor.MonitorConstraintTracker;

import app.fluency.TouchMonitor;

import org.jetbrains.annotations.NotNull;

import obtalor.ObtaLorLogger;

@Keep
public final class TouchConstraint extends MonitorConstraintTracker<TouchEventListener> implements TouchEventListener {

  @NotNull
  public static final String TAG = "TouchConstraint";
  @NotNull
  public static final TouchConstraint.Companion Companion = new TouchConstraint.Companion();
  @NotNull
  public final TouchMonitorConfig config;
  @NotNull
  public final TouchMonitor monitor;
  @NotNull
  public final TouchConstraint monitorListener;

  @Override
  @NotNull
  public TouchMonitor getMonitor() {
    return this.monitor;
  }

  @Override
  @NotNull
  public TouchConstraint getMonitorListener() {
    return this.monitorListener;
  }

  @Override
  public void onTouchEvent(@NotNull MotionEvent ev) {
    // ACTION_MOVE and secondary-pointer actions such as ACTION_POINTER_DOWN and ACTION_POINTER_UP
    // match neither branch, so they leave the state unchanged.
    if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
      ObtaLorLogger.INSTANCE.info("TouchConstraint", "touch action_down");
      this.updateConstraintState(false);
    } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
      ObtaLorLogger.INSTANCE.info("TouchConstraint", "touch action_up or cancel");
      this.updateConstraintState(true);
    }

  }

  public TouchConstraint(@NotNull TouchMonitorConfig config) {
    super();
    this.config = config;
    this.monitor = TouchMonitor.instance;
    this.monitorListener = this;
  }

  public static final class Companion {

    public Companion() {
    }
  }
}
