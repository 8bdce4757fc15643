/*
 * Logging facade for the scheduler. Each of the five levels checks ObtaLorManager initialization
 * on every call, then fetches the logger from the current config, so a logger later placed in the
 * config takes effect at once. The info, error and debug methods are aliases that route to i, e
 * and d. Tag and message are checked non-null before the initialization test, so null arguments
 * throw even when the message would be dropped.
 */
package obtalor;

import task.scheduler.ObtaLorManager;
import task.scheduler.SchedulerLogger;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards to the configured logger only once ObtaLorManager is initialized; earlier
 * messages are dropped, not queued.
 */
public final class ObtaLorLogger implements SchedulerLogger {

  @NotNull
  public static final ObtaLorLogger INSTANCE = new ObtaLorLogger();

  /**
   * As at every level, nothing is cached between calls, so an uninitialized manager costs only the
   * null checks and the isInitialized test.
   */
  @Override
  public void v(@NotNull String tag, @NotNull String msg) {
    Intrinsics.checkNotNullParameter(tag, "tag");
    Intrinsics.checkNotNullParameter(msg, "msg");
    if (ObtaLorManager.INSTANCE.isInitialized()) {
      ObtaLorManager.INSTANCE.getConfig().getLogger().v(tag, msg);
    }
  }

  @Override
  public void i(@NotNull String tag, @NotNull String msg) {
    Intrinsics.checkNotNullParameter(tag, "tag");
    Intrinsics.checkNotNullParameter(msg, "msg");
    if (ObtaLorManager.INSTANCE.isInitialized()) {
      ObtaLorManager.INSTANCE.getConfig().getLogger().i(tag, msg);
    }
  }

  @Override
  public void w(@NotNull String tag, @NotNull String msg) {
    Intrinsics.checkNotNullParameter(tag, "tag");
    Intrinsics.checkNotNullParameter(msg, "msg");
    if (ObtaLorManager.INSTANCE.isInitialized()) {
      ObtaLorManager.INSTANCE.getConfig().getLogger().w(tag, msg);
    }
  }

  @Override
  public void e(@NotNull String tag, @NotNull String msg) {
    Intrinsics.checkNotNullParameter(tag, "tag");
    Intrinsics.checkNotNullParameter(msg, "msg");
    if (ObtaLorManager.INSTANCE.isInitialized()) {
      ObtaLorManager.INSTANCE.getConfig().getLogger().e(tag, msg);
    }
  }

  @Override
  public void d(@NotNull String tag, @NotNull String msg) {
    Intrinsics.checkNotNullParameter(tag, "tag");
    Intrinsics.checkNotNullParameter(msg, "msg");
    if (ObtaLorManager.INSTANCE.isInitialized()) {
      ObtaLorManager.INSTANCE.getConfig().getLogger().d(tag, msg);
    }
  }

  /**
   * Long-name alias alongside the SchedulerLogger short names; it behaves exactly like i,
   * including the initialization test.
   */
  public void info(@NotNull String tag, @NotNull String msg) {
    i(tag, msg);
  }

  public void error(@NotNull String tag, @NotNull String msg) {
    e(tag, msg);
  }

  public void debug(@NotNull String tag, @NotNull String msg) {
    d(tag, msg);
  }
}
