/*
 * Runs tasks inline on the caller's thread and exposes a shared main-looper Handler that is
 * created on first access.
 */
package fluency;

import android.os.Handler;

import org.jetbrains.annotations.NotNull;

import kotlin.LazyKt;
import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

public final class DirectExecutor implements TaskExecutor {
  @NotNull
  public static final DirectExecutor instance = new DirectExecutor();

  @NotNull
  public static final Lazy handlerHolder = LazyKt.lazy(MainHandlerFactory.INSTANCE);

  @NotNull
  public final Handler getHandler() {
    return (Handler)handlerHolder.getValue();
  }

  @Override
  public void execute(@NotNull Runnable task) {
    Intrinsics.checkNotNullParameter(task, "task");
    // The task runs on the calling thread, so it finishes, or throws to the caller, before execute
    // returns.
    task.run();
  }
}
