package task.scheduler;

import android.view.Choreographer;

import org.jetbrains.annotations.NotNull;

/**
 * What the scheduler's monitors share: the main thread's Choreographer and the user's events.
 */
public final class SchedulerContext {

  @NotNull
  public static final SchedulerContext INSTANCE = new SchedulerContext();

  private EventSource eventSource;

  private SchedulerContext() {
  }

  /** The touch and scroll events of the resumed activity; made on first use. */
  @NotNull
  public synchronized EventSource getEventSource() {
    if (eventSource == null) {
      eventSource = new EventSource();
    }
    return eventSource;
  }

  /** The Choreographer of the calling thread, which must have a Looper (the main thread). */
  @NotNull
  public Choreographer getChoreographer() {
    return Choreographer.getInstance();
  }
}
