/*
 * Supplies the RxJava schedulers used by the event bus. The async, IO and main-thread schedulers
 * are shared instances, and the background scheduler is built from an executor.
 */
package app.util3;

import app.schedule.MainThreadScheduler;
import bus.SchedulerProvider;
import route.RouteDefinition;
import com.kwai.async.AsyncThreadFactory;

// RxBus 调度器提供者
public class SchedulerProviderImpl implements SchedulerProvider {
    @Override
    public io.reactivex.Scheduler backgroundScheduler() {
        // Each call wraps the executor obtained here in a new Scheduler, unlike the other three
        // methods, which return shared instances.
        return io.reactivex.schedulers.Schedulers.from(AsyncThreadFactory.newExecutor("rxbus-background-scheduler-thread"));
    }

    @Override
    public io.reactivex.Scheduler asyncScheduler() {
        return RouteDefinition.ASYNC;
    }

    @Override
    public io.reactivex.Scheduler mainThreadScheduler() {
        return MainThreadScheduler.instance;
    }

    @Override
    public io.reactivex.Scheduler ioScheduler() {
        return RouteDefinition.IO;
    }
}
