/*
 * Supplies RxJava schedulers for main-thread, IO, computation and new-thread work.
 */
package app.schedule;

import io.reactivex.Scheduler;

public interface SchedulerProvider {
    Scheduler mainThread();

    Scheduler ioThread();

    Scheduler computationThread();

    Scheduler newThread();
}
