package worker;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs background work, one task after another, off the main thread. */
public final class TaskExecutor {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> new Thread(r, "worker"));

    private TaskExecutor() {
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
