package inittask;

import com.kwai.framework.init.AsyncInitExecutor;

/** Drops an init task that has not run yet from the async init queue. */
public final class CancelTaskRunnable implements Runnable {
    private final Runnable task;

    public CancelTaskRunnable(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        AsyncInitExecutor.pendingTasks.remove(task);
    }
}
