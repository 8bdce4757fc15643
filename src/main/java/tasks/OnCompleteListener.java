/*
 * Receives the task itself, whatever its outcome, through CompleteRunnable.
 */
package tasks;

import com.google.android.gms.tasks.c_2;

public interface OnCompleteListener<TResult> {
    void onComplete(@androidx.annotation.NonNull c_2<TResult> task);
}
