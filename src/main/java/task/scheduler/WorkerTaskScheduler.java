package task.scheduler;

import org.jetbrains.annotations.NotNull;

/**
 * Single shared instance used by BackgroundScheduler, so the worker queue and timings are
 * process-wide.
 */
public final class WorkerTaskScheduler extends TaskScheduler {
    @NotNull
    public static final WorkerTaskScheduler instance = new WorkerTaskScheduler();
}
