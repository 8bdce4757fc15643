package dispatch;

import android.os.Handler;
import android.os.Looper;

/** Runs the container's dispatch tasks on the main thread. */
public final class YodaDispatcher {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private YodaDispatcher() {
    }

    public static void dispatch(Runnable task) {
        MAIN.post(task);
    }
}
