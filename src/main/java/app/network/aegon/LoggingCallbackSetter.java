/*
 * Runnable that, when run, calls Aegon.nativeSetLoggingCallback with 0L and the enabled flag
 * captured at construction.
 */
package app.network.aegon;

import com.kuaishou.aegon.Aegon;

public final class LoggingCallbackSetter implements Runnable {

  public final boolean enabled;

  @Override
  public final void run() {
    Aegon.nativeSetLoggingCallback(0L, enabled);
  }

  public LoggingCallbackSetter(boolean enabled) {
    this.enabled = enabled;
  }
}
