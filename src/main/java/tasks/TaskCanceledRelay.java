/*
 * Forwards a token's onCanceled to the TaskCompletionSource it was built for by calling t() on
 * that source's task.
 */
package tasks;

public final class TaskCanceledRelay implements CancelListener {
    public final TaskCompletionSource source;

    public TaskCanceledRelay(TaskCompletionSource completionSource) {
        this.source = completionSource;
    }

    @Override
    public final void onCanceled() {
        TaskCompletionSource.taskOf(this.source).t();
    }
}
