/*
 * Task handle contract: cancelled and running queries, TaskStatus listener registration and
 * removal, and failure reporting with a retryable flag.
 */
package app.task.callback;

public interface TaskCallback {
    void addListener(@androidx.annotation.NonNull TaskStatus listener);

    boolean isCancelled();

    boolean isRunning();

    void onFailure(Throwable error, boolean retryable);

    void removeListener(@androidx.annotation.NonNull TaskStatus listener);
}
