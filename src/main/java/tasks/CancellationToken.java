/*
 * Cancellation signal that callers can poll or register CancelListeners on; CancellationTokenImpl
 * is the subclass given here.
 */
package tasks;

public abstract class CancellationToken {
    @androidx.annotation.NonNull
    public abstract CancellationToken register(@androidx.annotation.NonNull CancelListener listener);

    public abstract boolean isCancellationRequested();
}
