package route;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** The schedulers that requests run on and deliver to. */
public final class RouteDefinition {
    /** Network requests run here. */
    public static final Scheduler DEFAULT = Schedulers.io();
    public static final Scheduler defaultConfig = DEFAULT;
    public static final Scheduler defaultPath = DEFAULT;
    public static final Scheduler ioScheduler = DEFAULT;
    /** Replies are delivered here. */
    public static final Scheduler scheduler = AndroidSchedulers.mainThread();
    public static final Scheduler mainScheduler = scheduler;
    public static final Scheduler MAIN_SCHEDULER = scheduler;
    // The same two schedulers under the names that other packages read: background work runs on
    // the io scheduler, results and UI work on the main thread.
    public static final Scheduler ASYNC = DEFAULT, SCHEDULER = DEFAULT, workerScheduler = DEFAULT,
            workScheduler = DEFAULT, backgroundScheduler = DEFAULT, loadScheduler = DEFAULT,
            networkScheduler = DEFAULT, playerScheduler = DEFAULT, IO = DEFAULT, background = DEFAULT,
            BACKGROUND = DEFAULT, API_ROUTE = DEFAULT, FACE_RECOGNITION = DEFAULT;
    /** The red-dot route's requests run on the io scheduler too. */
    public static final Scheduler RED_DOT = DEFAULT;
    public static final Scheduler MAIN = scheduler, uiScheduler = scheduler, callbackScheduler = scheduler,
            resultScheduler = scheduler, main = scheduler;

    private RouteDefinition() {
    }
}
