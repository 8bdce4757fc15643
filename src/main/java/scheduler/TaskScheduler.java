package scheduler;

/**
 * Static entry for running short background work; hands each task to the shared
 * app.flash.TaskScheduler pool.
 */
public final class TaskScheduler {
    private TaskScheduler() {
    }

    public static void execute(Runnable task) {
        app.flash.TaskScheduler.getInstance().execute(task);
    }
}
