/*
 * Hands every task to one shared single-thread executor, so tasks run one at a time in submission
 * order, off the caller's thread.
 */
package executor;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The Wolverine library's one background thread.
 */
public final class WolverineExecutor implements Executor {

    public static final WolverineExecutor INSTANCE = new WolverineExecutor();

    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "wolverine");
        // As a daemon, this thread does not keep the JVM from exiting.
        thread.setDaemon(true);
        return thread;
    });

    private WolverineExecutor() {
    }

    @Override
    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
