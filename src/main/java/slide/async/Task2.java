package slide.async;

/**
 * A task created by a {@link TaskAssignee} for a photo.
 */
public interface Task2 {
  /**
   * Takes no arguments, so any photo must be captured at creation.
   */
  void run();
}
