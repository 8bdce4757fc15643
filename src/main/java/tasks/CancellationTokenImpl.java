/*
 * Backs the token with an f_2 task: cancel calls task.v(null), isCancellationRequested returns
 * task.n(), and register attaches the listener through task.h on the main-thread executor, wrapped
 * so a success value becomes onCanceled. register returns the same token, so calls can be chained.
 */
package tasks;

import com.google.android.gms.tasks.f_2;

public final class CancellationTokenImpl extends CancellationToken {
    public final f_2 task = new f_2<>();

    public CancellationTokenImpl() {
    }

    @Override
    public final boolean isCancellationRequested() {
        return this.task.n();
    }

    public final void cancel() {
        this.task.v(null);
    }

    @Override
    public final CancellationToken register(@androidx.annotation.NonNull CancelListener listener) {
        f_2 taskImpl = this.task;
        taskImpl.h(Executors2.mainThreadExecutor, new CancelOnSuccessListener(this, listener));
        return this;
    }
}
