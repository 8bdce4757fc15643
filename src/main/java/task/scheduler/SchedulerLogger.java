package task.scheduler;

import org.jetbrains.annotations.NotNull;

/**
 * The log sink of the start-up task scheduler, by level.
 */
public interface SchedulerLogger {
  void v(@NotNull String tag, @NotNull String msg);

  void i(@NotNull String tag, @NotNull String msg);

  void w(@NotNull String tag, @NotNull String msg);

  void e(@NotNull String tag, @NotNull String msg);

  void d(@NotNull String tag, @NotNull String msg);
}
