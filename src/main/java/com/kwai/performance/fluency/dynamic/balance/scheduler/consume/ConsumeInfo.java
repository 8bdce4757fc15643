/*
 * Mutable holder for a consumed count plus a consumed time and a start time, each with a plain
 * getter and setter.
 */
package com.kwai.performance.fluency.dynamic.balance.scheduler.consume;

import androidx.annotation.Keep;

@Keep
public final class ConsumeInfo {

  public int consumedCount;
  /**
   * Both time fields start at -1L, while the count starts at 0.
   */
  public long consumedTime = -1L;
  public long startTime = -1L;

  public final int getConsumedCount() {
    return consumedCount;
  }

  public final long getConsumedTime() {
    return consumedTime;
  }

  public final long getStartTime() {
    return startTime;
  }

  public final void setConsumedCount(int value) {
    consumedCount = value;
  }

  public final void setConsumedTime(long value) {
    consumedTime = value;
  }

  public final void setStartTime(long value) {
    startTime = value;
  }
}
