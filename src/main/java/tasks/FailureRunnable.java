/*
 * Passes task.j() to the dispatcher's OnFailureListener under the dispatcher's lock, and skips the
 * call if clear() has already nulled the listener.
 */
package tasks;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.c_2;

public final class FailureRunnable implements Runnable {
    public final FailureDispatcher dispatcher;
    public final c_2 task;

    public FailureRunnable(FailureDispatcher dispatcher, c_2 task) {
        this.dispatcher = dispatcher;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (FailureDispatcher.getLock(this.dispatcher)) {
            if (FailureDispatcher.getListener(this.dispatcher) != null) {
                OnFailureListener listener = FailureDispatcher.getListener(this.dispatcher);
                Exception exception = this.task.j();
                // checkNotNull throws when j() returns null, so the listener never gets a null
                // exception; the throw happens on the executor's thread while the lock is held.
                Preconditions.checkNotNull(exception);
                listener.onFailure(exception);
            }
        }
    }
}
