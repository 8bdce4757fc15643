/*
 * Adapts a CancelListener to an OnSuccessListener so it can be attached to the token's inner task;
 * the value passed to onSuccess is ignored and onCanceled is called.
 */
package tasks;

public final class CancelOnSuccessListener implements OnSuccessListener {
    public final CancelListener cancelListener;

    public CancelOnSuccessListener(CancellationTokenImpl cancellationTokenImpl, CancelListener listener) {
        this.cancelListener = listener;
    }

    @Override
    public final void onSuccess(Object obj) {
        this.cancelListener.onCanceled();
    }
}
