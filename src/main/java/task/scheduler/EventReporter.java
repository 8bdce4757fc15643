package task.scheduler;

/** Sends the scheduler's events, by key with a JSON value. */
public interface EventReporter {
  void report(String key, String value);
}
