package app.runtime;

import com.facebook.react.modules.core.JavaTimerManager;

import com.kwai.robust.PatchProxy;

public class TimerIdleRunnable implements Runnable {
  public final JavaTimerManager timerManager;
  public final boolean idle;

  public TimerIdleRunnable(JavaTimerManager timerManager, boolean idle) {
    this.timerManager = timerManager;
    this.idle = idle;
  }

  @Override
  public void run() {
    if (PatchProxy.applyVoid(this, TimerIdleRunnable.class, "1")) {
      return;
    }
    // Both calls run holding the monitor of timerManager.mIdleCallbackGuard, so they never overlap with other code
    // synchronized on it.
    synchronized(timerManager.mIdleCallbackGuard) {
      if (idle) {
        timerManager.setChoreographerIdleCallback();
      } else {
        timerManager.clearChoreographerIdleCallback();
      }
    }
  }
}
