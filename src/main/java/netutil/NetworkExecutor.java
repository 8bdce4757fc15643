package netutil;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

/**
 * Runs view work on the main thread, after the current message.
 */
public final class NetworkExecutor {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private NetworkExecutor() {
    }

    public static void execute(Function0<?> task) {
        HANDLER.post(task::invoke);
    }
}
