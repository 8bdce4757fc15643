/*
 * Runs each command at once on the calling thread, so anything it throws reaches the caller of
 * execute.
 */
package tasks;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    @Override // java.util.concurrent.Executor
    public final void execute(@androidx.annotation.NonNull Runnable command) {
        command.run();
    }
}
