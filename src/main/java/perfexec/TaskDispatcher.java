package perfexec;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs the performance components' tasks on the main thread, now or after a delay.
 */
public final class TaskDispatcher {
    public static final TaskDispatcher INSTANCE = new TaskDispatcher();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private TaskDispatcher() {
    }

    public void post(Runnable task) {
        handler.post(task);
    }

    public void postDelayed(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }

    public void cancel(Runnable task) {
        handler.removeCallbacks(task);
    }
}
