/*
 * Owns an f_2 task, hands it out as c_2 through getTask, and completes it through s, r, v and u in
 * the set and try-set methods. The constructor that takes a token registers a TaskCanceledRelay,
 * so cancelling the token calls t() on this task.
 */
package tasks;

import com.google.android.gms.tasks.c_2;
import com.google.android.gms.tasks.f_2;

public class TaskCompletionSource<TResult> {
    public final f_2 task = new f_2<>();

    public TaskCompletionSource(@androidx.annotation.NonNull CancellationToken cancellationToken) {
        cancellationToken.register(new TaskCanceledRelay(this));
    }

    public TaskCompletionSource() {
    }

    @androidx.annotation.NonNull
    public c_2<TResult> getTask() {
        return this.task;
    }

    public void setException(@androidx.annotation.NonNull Exception exception) {
        this.task.r(exception);
    }

    public void setResult(TResult result) {
        this.task.s(result);
    }

    /**
     * The try variants return the boolean from u and v instead of returning nothing like
     * setException and setResult.
     */
    public boolean trySetException(@androidx.annotation.NonNull Exception exception) {
        return this.task.u(exception);
    }

    public boolean trySetResult(TResult result) {
        return this.task.v(result);
    }

    public static f_2 taskOf(TaskCompletionSource source) {
        return source.task;
    }
}
