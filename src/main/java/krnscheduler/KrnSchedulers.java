package krnscheduler;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The schedulers of KRN's background work.
 */
public final class KrnSchedulers {
    public static final Scheduler ASYNC = Schedulers.io();

    private KrnSchedulers() {
    }
}
