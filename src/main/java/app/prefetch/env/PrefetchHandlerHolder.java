/*
 * Starts one background thread named "prefetch" on the first request and gives every later caller
 * the same handler.
 */
package app.prefetch.env;

import android.os.Handler;
import android.os.HandlerThread;

/** The prefetcher's own background thread. */
public final class PrefetchHandlerHolder {

    private static Handler handler;

    private PrefetchHandlerHolder() {
    }

    /**
     * Synchronized so that concurrent first calls start only one thread.
     */
    public static synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("prefetch");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}
