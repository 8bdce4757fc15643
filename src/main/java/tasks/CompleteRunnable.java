/*
 * Carries the task to the dispatcher's OnCompleteListener and calls it while holding the
 * dispatcher's lock, so clear() cannot null the listener between the check and the call and must
 * wait while it runs.
 */
package tasks;

import com.google.android.gms.tasks.c_2;

public final class CompleteRunnable implements Runnable {
    public final CompleteDispatcher dispatcher;
    public final c_2 task;

    public CompleteRunnable(CompleteDispatcher dispatcher, c_2 task) {
        this.dispatcher = dispatcher;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (CompleteDispatcher.getLock(this.dispatcher)) {
            if (CompleteDispatcher.getListener(this.dispatcher) != null) {
                CompleteDispatcher.getListener(this.dispatcher).onComplete(this.task);
            }
        }
    }
}
