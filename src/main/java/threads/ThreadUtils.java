package threads;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Runs the task on the main thread, after the current message.
     */
    public static void post(Runnable task) {
        MAIN.post(task);
    }
}
