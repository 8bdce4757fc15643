/*
 * Contract for handing off a Runnable, where each implementation decides which thread runs it.
 */
package fluency;

import org.jetbrains.annotations.NotNull;

@kotlin.Metadata
public abstract interface TaskExecutor {
  public abstract void execute(@NotNull Runnable task);
}
