/*
 * Callbacks for firing timers by id, running idle callbacks and emitting drift warnings.
 */
package app.runtime;

import com.facebook.react.bridge.WritableArray;

public interface TimerCallbacks {
  public void callTimers(WritableArray timerIDs);
  public void callIdleCallbacks(double frameTime);
  public void emitTimeDriftWarning(String warningMessage);
}
