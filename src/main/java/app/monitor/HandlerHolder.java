package app.monitor;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * The monitors' background thread: work posted to getHandler() runs off the main thread, in order.
 */
public final class HandlerHolder {
    private static volatile Handler handler;

    private HandlerHolder() {
    }

    public static Handler getHandler() {
        if (handler == null) {
            synchronized (HandlerHolder.class) {
                if (handler == null) {
                    HandlerThread thread = new HandlerThread("monitor-handler");
                    thread.start();
                    handler = new Handler(thread.getLooper());
                }
            }
        }
        return handler;
    }
}
