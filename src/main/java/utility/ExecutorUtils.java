/*
 * Runs tasks off the caller's thread on one process-wide thread pool.
 */
package utility;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A shared background executor.
 */
public final class ExecutorUtils {
    /**
     * Cached pool: idle threads are reused, and new ones are made when all are busy.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private ExecutorUtils() {
    }

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
