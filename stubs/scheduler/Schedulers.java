// Stands in for the IM SDK's schedulers (not served by any registry): RxJava's io scheduler.
package scheduler;

import io.reactivex.Scheduler;

public final class Schedulers {
    public static final Scheduler IO = io.reactivex.schedulers.Schedulers.io();

    private Schedulers() {
    }
}
