package executor;

import java.util.concurrent.Executor;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** Turns a background executor into an Rx scheduler. */
public final class BackgroundExecutor {
    private static final BackgroundExecutor INSTANCE = new BackgroundExecutor();

    private BackgroundExecutor() {
    }

    public static BackgroundExecutor getInstance() {
        return INSTANCE;
    }

    /** Runs the task on a background (io) thread. */
    public void post(Runnable task) {
        Schedulers.io().scheduleDirect(task);
    }

    public static Scheduler toScheduler(Executor executor) {
        return Schedulers.from(executor);
    }
}
