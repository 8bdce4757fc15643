/*
 * Exposes one shared HandlerScheduler, created when getScheduler first initializes the nested
 * holder class.
 */
package app.rx.scheduler;

import io.reactivex.Scheduler;

public final class SchedulerProvider {

    public static final class SchedulerHolder {
        public static final Scheduler scheduler = new HandlerScheduler();

    }

    public static Scheduler getScheduler() {
        return SchedulerHolder.scheduler;
    }
}
