/*
 * Callback that CancellationToken.register attaches to a token; TaskCanceledRelay implements it.
 */
package tasks;

public interface CancelListener {
    void onCanceled();
}
