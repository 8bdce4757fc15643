/*
 * Passes a finished task to one OnCompleteListener through a chosen executor, whatever the task's
 * outcome. As with the other dispatchers, onComplete checks the listener under the lock before
 * scheduling a CompleteRunnable, and that runnable checks again. A clear() between scheduling and
 * running drops the call.
 */
package tasks;

import com.google.android.gms.tasks.c_2;

import java.util.concurrent.Executor;

public final class CompleteDispatcher implements CompletionHandler {
    public final Executor executor;
    public final Object lock = new Object();
    public OnCompleteListener listener;

    public CompleteDispatcher(@androidx.annotation.NonNull Executor executor2, @androidx.annotation.NonNull OnCompleteListener onCompleteListener) {
        this.executor = executor2;
        this.listener = onCompleteListener;
    }

    @Override
    public final void clear() {
        synchronized (this.lock) {
            this.listener = null;
        }
    }

    @Override
    public final void onComplete(@androidx.annotation.NonNull c_2 task) {
        // Unlike the success, failure and cancel dispatchers, no test on the task is made before
        // scheduling.
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }
        this.executor.execute(new CompleteRunnable(this, task));
    }

    public static OnCompleteListener getListener(CompleteDispatcher dispatcher) {
        return dispatcher.listener;
    }

    public static Object getLock(CompleteDispatcher dispatcher) {
        return dispatcher.lock;
    }
}
