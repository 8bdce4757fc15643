package task.scheduler;

import android.view.Choreographer;

import org.jetbrains.annotations.NotNull;

/**
 * What the scheduler's monitors share: the main thread's Choreographer.
 */
public final class SchedulerContext {

  @NotNull
  public static final SchedulerContext INSTANCE = new SchedulerContext();

  private SchedulerContext() {
  }

  /** The Choreographer of the calling thread, which must have a Looper (the main thread). */
  @NotNull
  public Choreographer getChoreographer() {
    return Choreographer.getInstance();
  }
}
