/*
 * Error callback that logs a failed hold-report start under the "ISwitchStreamLog" tag, including
 * the interval it was created with and the throwable.
 */
package kswitch;

import azeroth.AzerothHolder;
import io.reactivex.functions.Consumer;

final class ReportErrorHandler implements Consumer {
  private final long interval;

  public final void accept(Object arg) {
    long interval = this.interval;
    // Assumes the argument is a Throwable; any other type throws ClassCastException.
    Throwable error = (Throwable) arg;
    AzerothHolder.get().getLogger().e("ISwitchStreamLog", (new StringBuilder()).append("startHoldNormalReport failed, interval: ").append(interval).toString(), error);
  }

  public ReportErrorHandler(long interval) {
    this.interval = interval;
  }
}
