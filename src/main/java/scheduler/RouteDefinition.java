package scheduler;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The schedulers that route and page events are delivered on (the main thread) and that
 * background work runs on.
 */
public final class RouteDefinition {
    public static final Scheduler MAIN = AndroidSchedulers.mainThread();

    /** Background work such as plugin install checks. */
    public static final Scheduler ASYNC = io.reactivex.schedulers.Schedulers.io();

    private RouteDefinition() {
    }
}
