/*
 * A single background HandlerThread for the whole process, started in the static initializer, with
 * a shared Handler bound to its Looper.
 */
package app.thread2;

import android.os.Handler;
import android.os.HandlerThread;

import org.jetbrains.annotations.NotNull;

public final class LoopThread extends HandlerThread {
    public static final LoopThread INSTANCE = new LoopThread();

    @NotNull
    public static final Handler handler;

    public LoopThread() {
        super("LoopThread", 10);
    }

    static {
        // start must come before getLooper. getLooper waits until the running thread has prepared
        // its Looper, and on a thread that was never started it returns null. INSTANCE is declared
        // above this block, so it already exists here.
        INSTANCE.start();
        handler = new Handler(INSTANCE.getLooper());
    }
}
