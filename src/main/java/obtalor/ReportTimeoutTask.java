package obtalor;

import kotlin.reflect.KFunction;

import kotlin.jvm.functions.Function0;

import so3.l0_2;

public final class ReportTimeoutTask implements Runnable {

  public final KFunction callback;

  public ReportTimeoutTask(KFunction callback) {
    this.callback = callback;
  }

  @Override
  public final void run() {
    KFunction callback = this.callback;
    l0_2.p(callback, "$tmp0");
    ((Function0) callback).invoke();
  }
}
