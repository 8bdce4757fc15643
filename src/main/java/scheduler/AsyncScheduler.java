package scheduler;

import app.task.TaskExecutors;

/** Runs the plugin framework's asynchronous steps on the I/O pool. */
public final class AsyncScheduler {
    public static final AsyncScheduler instance = new AsyncScheduler();

    public void post(Runnable runnable) {
        TaskExecutors.getIoPool().execute(runnable);
    }
}
