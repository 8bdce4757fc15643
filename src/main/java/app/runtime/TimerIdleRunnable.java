package app.runtime;

import com.facebook.react.modules.core.c_2;

import com.kwai.robust.PatchProxy;

public class TimerIdleRunnable implements Runnable {
  public final c_2 timerManager;
  public final boolean idle;

  public TimerIdleRunnable(c_2 timerManager, boolean idle) {
    this.timerManager = timerManager;
    this.idle = idle;
  }

  @Override
  public void run() {
    if (PatchProxy.applyVoid(this, TimerIdleRunnable.class, "1")) {
      return;
    }
    // Both calls run holding the monitor of timerManager.f, so they never overlap with other code
    // synchronized on it.
    synchronized(timerManager.f) {
      if (idle) {
        timerManager.g();
      } else {
        timerManager.a();
      }
    }
  }
}
