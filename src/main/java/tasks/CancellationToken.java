package tasks;

/**
 * Signals cancellation to listeners. register returns the token so calls can be chained.
 */
public abstract class CancellationToken {
    @f0.a_2
    public abstract CancellationToken register(@f0.a_2 CancelListener listener);

    public abstract boolean isCancellationRequested();
}
