package task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the share library's tasks on its own background thread, in order.
 */
public final class TaskRunner {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "share-lib");
        thread.setDaemon(true);
        return thread;
    });

    private TaskRunner() {
    }

    public static void run(Runnable task) {
        EXECUTOR.execute(task);
    }
}
