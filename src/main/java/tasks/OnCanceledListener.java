/*
 * Receives a task's cancellation; CancelRunnable calls it and ContinuationCompletion implements
 * it.
 */
package tasks;

public interface OnCanceledListener {
    void onCanceled();
}
