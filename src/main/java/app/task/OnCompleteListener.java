/*
 * Callback that a ListenerRegistry calls with the task itself, leaving the listener to read its
 * state, result, error and progress.
 */
package app.task;

public interface OnCompleteListener<TResult> {
    void onComplete(Task2<TResult> task);
}
