/*
 * Runs on the dispatcher's executor and calls its OnCanceledListener under the dispatcher's lock,
 * reading the listener again there so a clear() made after scheduling drops the call.
 */
package tasks;

public final class CancelRunnable implements Runnable {
    public final CanceledDispatcher owner;

    public CancelRunnable(CanceledDispatcher dispatcher) {
        this.owner = dispatcher;
    }

    @Override
    public final void run() {
        synchronized (CanceledDispatcher.getLock(this.owner)) {
            if (CanceledDispatcher.getListener(this.owner) != null) {
                CanceledDispatcher.getListener(this.owner).onCanceled();
            }
        }
    }
}
