package app.task.callback;

/**
 * Add and remove listeners with the same TaskStatus reference.
 */
public interface TaskCallback {
    void addListener(@f0.a_2 TaskStatus listener);

    boolean isCancelled();

    boolean isRunning();

    void onFailure(Throwable error, boolean retryable);

    void removeListener(@f0.a_2 TaskStatus listener);
}
