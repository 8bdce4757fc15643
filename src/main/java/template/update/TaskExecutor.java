/*
 * Runs a Runnable; the thread and timing are left to implementations.
 */
package template.update;

public interface TaskExecutor {

  void execute(Runnable command);
}
