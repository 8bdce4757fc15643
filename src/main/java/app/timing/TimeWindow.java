/*
 * Extends Timestamp with six nullable Long values that callers read and write directly as public
 * fields. The mask constructor swaps chosen arguments for defaults before calling the main
 * constructor: null for the six values and Clock.now() for the timestamp.
 */
package app.timing;

import clock.Clock;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.JvmField;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.Nullable;

/**
 * A {@link Timestamp} that carries six optional time values.
 */
public class TimeWindow extends Timestamp {

  @Nullable
  @JvmField
  public Long startTime;

  @Nullable
  @JvmField
  public Long endTime;

  @Nullable
  @JvmField
  public Long minTime;

  @Nullable
  @JvmField
  public Long maxTime;

  @Nullable
  @JvmField
  public Long threshold;

  @Nullable
  @JvmField
  public Long tolerance;

  public TimeWindow(@Nullable Long startTime,
      @Nullable Long endTime,
      @Nullable Long minTime,
      @Nullable Long maxTime,
      @Nullable Long threshold,
      @Nullable Long tolerance,
      long timestamp) {
    super(timestamp);
    // When PatchProxy.applyVoid reports that it handled the call, the constructor returns before
    // the assignments below, so all six fields stay null.
    if (PatchProxy.isSupport(TimeWindow.class) &&
        PatchProxy.applyVoid(
            new Object[]{startTime, endTime, minTime, maxTime, threshold, tolerance, Long.valueOf(timestamp)},
            this,
            TimeWindow.class,
            "1")) {
      return;
    }

    this.startTime = startTime;
    this.endTime = endTime;
    this.minTime = minTime;
    this.maxTime = maxTime;
    this.threshold = threshold;
    this.tolerance = tolerance;
  }

  public TimeWindow(Long startTime, Long endTime, Long minTime, Long maxTime, Long threshold,
      Long tolerance, long timestamp, int mask, DefaultConstructorMarker marker) {
    // Bit n of mask set means parameter n takes its default. For example, mask 64 keeps the six
    // values and takes the timestamp from Clock.now().
    this((mask & 1) != 0 ? null : startTime,
        (mask & 2) != 0 ? null : endTime,
        (mask & 4) != 0 ? null : minTime,
        (mask & 8) != 0 ? null : maxTime,
        (mask & 16) != 0 ? null : threshold,
        (mask & 32) != 0 ? null : tolerance,
        (mask & 64) != 0 ? Clock.now() : timestamp);
  }

  public TimeWindow() {
    // Mask 127 sets all seven bits, so all six values are null and the timestamp comes from
    // Clock.now(); the 0L argument is never used.
    this(null, null, null, null, null, null, 0L, 127, null);
  }
}
