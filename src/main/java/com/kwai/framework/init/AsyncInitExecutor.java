package com.kwai.framework.init;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs init work on one background thread, in submit order. A task stays in pendingTasks until it
 * runs; one removed from there before its turn is skipped.
 */
public final class AsyncInitExecutor {
    public static final List<Runnable> pendingTasks = new CopyOnWriteArrayList<>();
    public static final Handler handler;

    static {
        HandlerThread thread = new HandlerThread("async-init");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    private AsyncInitExecutor() {
    }

    public static void submit(Runnable task, String name) {
        pendingTasks.add(task);
        handler.post(() -> {
            if (pendingTasks.remove(task)) {
                task.run();
            }
        });
    }
}
