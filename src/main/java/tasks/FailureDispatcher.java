/*
 * Passes a task's failure to one OnFailureListener through a chosen executor, with the same lock,
 * clear and re-check pattern as the other dispatchers. FailureRunnable reads the exception from
 * task.j() only when it runs.
 */
package tasks;

import com.google.android.gms.tasks.c_2;

import java.util.concurrent.Executor;

public final class FailureDispatcher implements CompletionHandler {
    public final Executor executor;
    public final Object lock = new Object();
    public OnFailureListener listener;

    public FailureDispatcher(@androidx.annotation.NonNull Executor executor2, @androidx.annotation.NonNull OnFailureListener onFailureListener) {
        this.executor = executor2;
        this.listener = onFailureListener;
    }

    @Override
    public final void clear() {
        synchronized (this.lock) {
            this.listener = null;
        }
    }

    @Override
    public final void onComplete(@androidx.annotation.NonNull c_2 task) {
        // Example: with task.o() true or task.m() true the call returns without scheduling; a
        // FailureRunnable is queued only when both are false.
        if (!(task.o() || task.m())) {
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new FailureRunnable(this, task));
        }
    }

    public static OnFailureListener getListener(FailureDispatcher dispatcher) {
        return dispatcher.listener;
    }

    public static Object getLock(FailureDispatcher dispatcher) {
        return dispatcher.lock;
    }
}
