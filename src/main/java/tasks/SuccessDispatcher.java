/*
 * Passes a task's success value to one OnSuccessListener through a chosen executor, only when
 * task.o() is true. Like the other dispatchers, it checks the listener under its lock before
 * scheduling, and SuccessRunnable checks again, so clear() stops any delivery not yet run.
 */
package tasks;

import com.google.android.gms.tasks.c_2;

import java.util.concurrent.Executor;

public final class SuccessDispatcher implements CompletionHandler {
    public final Executor executor;
    public final Object lock = new Object();
    public OnSuccessListener listener;

    public SuccessDispatcher(@androidx.annotation.NonNull Executor executor2, @androidx.annotation.NonNull OnSuccessListener onSuccessListener) {
        this.executor = executor2;
        this.listener = onSuccessListener;
    }

    @Override
    public final void clear() {
        synchronized (this.lock) {
            this.listener = null;
        }
    }

    @Override
    public final void onComplete(@androidx.annotation.NonNull c_2 task) {
        if (task.o()) {
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new SuccessRunnable(this, task));
        }
    }

    public static OnSuccessListener getListener(SuccessDispatcher dispatcher) {
        return dispatcher.listener;
    }

    public static Object getLock(SuccessDispatcher dispatcher) {
        return dispatcher.lock;
    }
}
