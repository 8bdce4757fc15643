package utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Runs a task once, interval ms after start, on the main thread. pause keeps the time still to
 * wait and resume waits only that long.
 */
public final class RetryTimer {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable task;
    private long remaining;
    private long startedAt;
    private boolean running;
    private boolean done;

    private final Runnable fire = new Runnable() {
        @Override
        public void run() {
            running = false;
            done = true;
            task.run();
        }
    };

    public RetryTimer(long interval, Runnable task) {
        this.remaining = interval;
        this.task = task;
    }

    public void start() {
        if (running || done) {
            return;
        }
        running = true;
        startedAt = SystemClock.uptimeMillis();
        handler.postDelayed(fire, remaining);
    }

    public void pause() {
        if (!running) {
            return;
        }
        handler.removeCallbacks(fire);
        running = false;
        remaining = Math.max(0L, remaining - (SystemClock.uptimeMillis() - startedAt));
    }

    public void resume() {
        start();
    }
}
