package scheduler;

/**
 * Static entry for running short background work; hands each task to the shared
 * app.flash.TaskScheduler pool. post runs a task later on the main thread.
 */
public final class TaskScheduler {
    private static final android.os.Handler MAIN = new android.os.Handler(android.os.Looper.getMainLooper());

    private TaskScheduler() {
    }

    public static void execute(Runnable task) {
        app.flash.TaskScheduler.getInstance().execute(task);
    }

    public static void post(Runnable task) {
        MAIN.post(task);
    }
}
