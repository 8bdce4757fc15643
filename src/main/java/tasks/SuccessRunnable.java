/*
 * Reads the value with task.k() and passes it to the dispatcher's OnSuccessListener while holding
 * the dispatcher's lock; it does nothing if clear() already nulled the listener.
 */
package tasks;

import com.google.android.gms.tasks.c_2;

public final class SuccessRunnable implements Runnable {
    public final SuccessDispatcher dispatcher;
    public final c_2 task;

    public SuccessRunnable(SuccessDispatcher dispatcher, c_2 task) {
        this.dispatcher = dispatcher;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (SuccessDispatcher.getLock(this.dispatcher)) {
            if (SuccessDispatcher.getListener(this.dispatcher) != null) {
                SuccessDispatcher.getListener(this.dispatcher).onSuccess(this.task.k());
            }
        }
    }
}
