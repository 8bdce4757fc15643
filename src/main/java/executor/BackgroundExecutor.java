package executor;

import java.util.concurrent.Executor;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** Turns a background executor into an Rx scheduler. */
public final class BackgroundExecutor {
    private BackgroundExecutor() {
    }

    public static Scheduler toScheduler(Executor executor) {
        return Schedulers.from(executor);
    }
}
