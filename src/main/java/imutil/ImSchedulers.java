package imutil;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The messaging code's schedulers: one work thread that keeps IM work in order, and the thread
 * pool its results are handed back on.
 */
public final class ImSchedulers {
    public static final Scheduler workScheduler = Schedulers.single();
    public static final Scheduler resultScheduler = Schedulers.io();

    private ImSchedulers() {
    }
}
