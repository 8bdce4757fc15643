package com.kwai.async;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Creates the app's named background executors.
 */
public final class AsyncThreadFactory {

    private AsyncThreadFactory() {
    }

    /** One worker thread named after the executor; queued tasks run in order. */
    private static final ExecutorService SHARED = newExecutor("async");

    /** Runs the task on the shared background thread. */
    public static void execute(Runnable task) {
        SHARED.execute(task);
    }

    /** Queues the task on the shared background thread; the future tells when it has run. */
    public static Future<?> submit(Runnable task) {
        return SHARED.submit(task);
    }

    /** The shared background thread's executor, for streams that run their work there. */
    public static ExecutorService create() {
        return SHARED;
    }

    /** The same shared executor, under the name the .so loader calls. */
    public static ExecutorService getAsyncExecutor() {
        return SHARED;
    }

    /** A pool of the given number of named worker threads. */
    public static ExecutorService create(String name, int threads) {
        AtomicInteger count = new AtomicInteger();
        return new ThreadPoolExecutor(threads, threads, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(),
                runnable -> {
                    Thread thread = new Thread(runnable, name + "-" + count.incrementAndGet());
                    thread.setDaemon(true);
                    return thread;
                });
    }

    public static ExecutorService newExecutor(String name) {
        AtomicInteger count = new AtomicInteger();
        return new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(),
                runnable -> {
                    Thread thread = new Thread(runnable, name + "-" + count.incrementAndGet());
                    thread.setDaemon(true);
                    return thread;
                });
    }
}
