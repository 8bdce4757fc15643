/*
 * Links a source task to a continuation b_2 that returns another task, and copies that task's
 * outcome into its own f_2. onComplete hands the source task to a ContinuationRunnable on the
 * given executor. That runnable runs the continuation and attaches this same object to the
 * returned task as its success, failure and cancel listener. The three callbacks then complete f_2
 * through s, r and t. clear always throws UnsupportedOperationException, so any code that clears
 * handlers fails on this one.
 */
package tasks;

import com.google.android.gms.tasks.c_2;
import com.google.android.gms.tasks.f_2;

import java.util.concurrent.Executor;

public final class ContinuationCompletion<TResult, TContinuationResult> implements OnSuccessListener<TContinuationResult>, OnFailureListener, OnCanceledListener, CompletionHandler {
    public final com.google.android.gms.tasks.b_2 continuation;
    public final Executor executor;
    public final f_2 task;

    public ContinuationCompletion(@androidx.annotation.NonNull Executor executor2, @androidx.annotation.NonNull com.google.android.gms.tasks.b_2 continuation2, @androidx.annotation.NonNull f_2 task2) {
        this.executor = executor2;
        this.continuation = continuation2;
        this.task = task2;
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onComplete(@androidx.annotation.NonNull c_2 task) {
        // The continuation is not run here but later on the executor given at construction.
        this.executor.execute(new ContinuationRunnable(this, task));
    }

    @Override
    public final void onCanceled() {
        this.task.t();
    }

    @Override
    public final void onFailure(@androidx.annotation.NonNull Exception exception) {
        this.task.r(exception);
    }

    @Override
    public final void onSuccess(TContinuationResult tcontinuationresult) {
        this.task.s(tcontinuationresult);
    }

    public static com.google.android.gms.tasks.b_2 getContinuation(ContinuationCompletion ContinuationCompletion) {
        return ContinuationCompletion.continuation;
    }
}
