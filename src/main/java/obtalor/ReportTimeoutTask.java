package obtalor;

import cp3.i_2;

import kotlin.jvm.functions.Function0;

import so3.l0_2;

public final class ReportTimeoutTask implements Runnable {

  public final i_2 callback;

  public ReportTimeoutTask(i_2 callback) {
    this.callback = callback;
  }

  @Override
  public final void run() {
    i_2 callback = this.callback;
    l0_2.p(callback, "$tmp0");
    ((Function0) callback).invoke();
  }
}
