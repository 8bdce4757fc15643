package bus;

import io.reactivex.Scheduler;

/**
 * The schedulers that the event bus (RxBus) posts and delivers on, by role.
 */
public interface SchedulerProvider {
    Scheduler backgroundScheduler();

    Scheduler asyncScheduler();

    Scheduler mainThreadScheduler();

    Scheduler ioScheduler();
}
