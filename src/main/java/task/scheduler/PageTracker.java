package task.scheduler;

/** Knows the page the user is on, for the scheduler's task events. */
public interface PageTracker {
  String getPage();
}
