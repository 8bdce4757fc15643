package tasks;

import java.util.concurrent.Executor;

/**
 * Runs the command inline on the calling thread, so its exceptions reach the caller.
 */
public final class DirectExecutor implements Executor {
    @Override // java.util.concurrent.Executor
    public final void execute(@f0.a_2 Runnable command) {
        command.run();
    }
}
