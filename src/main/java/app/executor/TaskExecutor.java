package app.executor;

import java.util.concurrent.ExecutorService;

/** Runs the monitors' background checks one after another on their own thread. */
public final class TaskExecutor {
    private static final ExecutorService EXECUTOR = ExecutorFactory.createSingleThreadExecutor("monitor-task");

    private TaskExecutor() {
    }

    public static void post(Runnable task) {
        EXECUTOR.execute(task);
    }
}
