/*
 * Runs the continuation on the source task's k() value and chains on the task it returns. Errors
 * thrown while calling then go to the owner. A RuntimeExecutionException is unwrapped to its cause
 * when that cause is an Exception, and reported whole otherwise. A CancellationException becomes
 * onCanceled, and any other Exception becomes onFailure.
 */
package tasks;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.c_2;

import java.util.concurrent.CancellationException;

public final class ContinuationRunnable implements Runnable {
    public final ContinuationCompletion owner;
    public final c_2 task;

    public ContinuationRunnable(ContinuationCompletion ContinuationCompletion, c_2 task) {
        this.owner = ContinuationCompletion;
        this.task = task;
    }

    @Override
    public final void run() {
        c_2 continuation;
        try {
            continuation = (c_2) ContinuationCompletion.getContinuation(this.owner).then(this.task.k());
        } catch (RuntimeExecutionException e) {
            if (e.getCause() instanceof Exception) {
                this.owner.onFailure((Exception) e.getCause());
            } else {
                this.owner.onFailure(e);
            }
            return;
        } catch (CancellationException unused) {
            this.owner.onCanceled();
            return;
        } catch (Exception e2) {
            this.owner.onFailure(e2);
            return;
        }
        // A continuation that returns null is reported as a NullPointerException failure rather
        // than thrown.
        if (continuation == null) {
            this.owner.onFailure(new NullPointerException("Continuation returned null"));
        } else {
            // The owner is attached through h, e and a with the direct executor, so its callbacks
            // run inline on whatever thread delivers them.
            continuation.h(Executors2.directExecutor, this.owner);
            continuation.e(Executors2.directExecutor, this.owner);
            continuation.a(Executors2.directExecutor, this.owner);
        }
    }
}
