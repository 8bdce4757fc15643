package scheduler;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The scheduler that route and page events are delivered on: the main thread.
 */
public final class RouteDefinition {
    public static final Scheduler MAIN = AndroidSchedulers.mainThread();

    private RouteDefinition() {
    }
}
