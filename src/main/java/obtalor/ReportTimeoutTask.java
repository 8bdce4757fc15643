/*
 * Runnable adapter that invokes a stored zero-argument Kotlin function. Because of the cast to
 * Function0, the callback must also implement Function0, or run throws ClassCastException.
 */
package obtalor;

import kotlin.reflect.KFunction;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ReportTimeoutTask implements Runnable {

  public final KFunction callback;

  public ReportTimeoutTask(KFunction callback) {
    this.callback = callback;
  }

  @Override
  public final void run() {
    KFunction callback = this.callback;
    Intrinsics.checkNotNullParameter(callback, "$tmp0");
    ((Function0) callback).invoke();
  }
}
