/*
 * Passes a task's cancellation to one OnCanceledListener through a chosen executor. onComplete
 * acts only when task.m() is true and the listener is still set; it then schedules a
 * CancelRunnable, which checks the listener again under the same lock. clear() nulls the listener,
 * so deliveries not yet run are dropped. The static getters give that runnable the lock and
 * listener.
 */
package tasks;

import com.google.android.gms.tasks.c_2;

import java.util.concurrent.Executor;

public final class CanceledDispatcher implements CompletionHandler {
    public final Executor executor;
    public final Object lock = new Object();
    public OnCanceledListener listener;

    public CanceledDispatcher(@androidx.annotation.NonNull Executor executor2, @androidx.annotation.NonNull OnCanceledListener canceledListener) {
        this.executor = executor2;
        this.listener = canceledListener;
    }

    @Override
    public final void clear() {
        synchronized (this.lock) {
            this.listener = null;
        }
    }

    @Override
    public final void onComplete(@androidx.annotation.NonNull c_2 task) {
        if (task.m()) {
            synchronized (this.lock) {
                if (this.listener == null) {
                    // This null check is only an early exit; the listener may be cleared before
                    // the runnable runs, which is why CancelRunnable checks again.
                    return;
                }
            }
            this.executor.execute(new CancelRunnable(this));
        }
    }

    public static OnCanceledListener getListener(CanceledDispatcher dispatcher) {
        return dispatcher.listener;
    }

    public static Object getLock(CanceledDispatcher dispatcher) {
        return dispatcher.lock;
    }
}
