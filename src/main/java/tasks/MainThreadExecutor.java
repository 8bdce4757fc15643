/*
 * Runs commands by posting them to a handler on the main looper, so they run later on the main
 * thread, not inside execute.
 */
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final Handler handler = new fg.a_2(Looper.getMainLooper());

    public MainThreadExecutor() {
    }

    @Override // java.util.concurrent.Executor
    public final void execute(@androidx.annotation.NonNull Runnable command) {
        this.handler.post(command);
    }
}
