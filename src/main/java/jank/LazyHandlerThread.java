/*
 * A HandlerThread that is not started on construction. The first getHandler call starts it once
 * and binds a Handler to its looper, and a Kotlin lazy caches that Handler.
 */
package jank;

import android.os.Handler;
import android.os.HandlerThread;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.LazyKt;
import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public class LazyHandlerThread extends HandlerThread {

  @NotNull
  public final Lazy handler;
  public volatile boolean started;

  /**
   * Synchronized and guarded by the started flag because Thread.start throws
   * IllegalThreadStateException if called twice.
   */
  public synchronized final void startIfNeeded() {
    if (!started) {
      start();
      started = true;
    }

  }

  @NotNull
  public final Handler getHandler() {
    return (Handler)handler.getValue();
  }

  public LazyHandlerThread(@NotNull String name) {
    super(name);
    Intrinsics.checkNotNullParameter(name, "name");
    // Starts the thread on first access and binds a handler to its looper
    final class HandlerFactory extends Lambda<Handler> implements Function0<Handler> {
      @Override
      @NotNull
      public final Handler invoke() {
        // The thread must start first: getLooper returns null for a thread that is not alive, and
        // once the thread is alive it waits until the looper is ready.
        LazyHandlerThread.this.startIfNeeded();
        return new Handler(LazyHandlerThread.this.getLooper());
      }

      public HandlerFactory() {
        super(0);
      }
    }
    handler = LazyKt.lazy(new HandlerFactory());
  }
}
