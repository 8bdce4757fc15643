package tasks;

import com.google.android.gms.tasks.c_2;
import com.google.android.gms.tasks.f_2;

/**
 * Lets a producer complete the task it hands out. The set forms and the try forms use different
 * calls, and only the try forms report an outcome.
 */
public class TaskCompletionSource<TResult> {
    public final f_2 task = new f_2<>();

    /**
     * Cancelling the token later cancels this task, relayed on the main thread.
     */
    public TaskCompletionSource(@f0.a_2 CancellationToken cancellationToken) {
        cancellationToken.register(new TaskCanceledRelay(this));
    }

    public TaskCompletionSource() {
    }

    @f0.a_2
    public c_2<TResult> getTask() {
        return this.task;
    }

    public void setException(@f0.a_2 Exception exception) {
        this.task.r(exception);
    }

    public void setResult(TResult result) {
        this.task.s(result);
    }

    public boolean trySetException(@f0.a_2 Exception exception) {
        return this.task.u(exception);
    }

    public boolean trySetResult(TResult result) {
        return this.task.v(result);
    }

    public static f_2 taskOf(TaskCompletionSource source) {
        return source.task;
    }
}
