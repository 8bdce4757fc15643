package app.util3;

import app.schedule.MainThreadScheduler;
import app.schedule.SchedulerProvider;
import scheduler.AppSchedulers;
import com.kwai.async.AsyncThreadFactory;

// RxBus 调度器提供者
public class SchedulerProviderImpl implements SchedulerProvider {
    @Override
    public fn3.z_2 backgroundScheduler() {
        return on3.b_2.b(AsyncThreadFactory.newExecutor("rxbus-background-scheduler-thread"));
    }

    @Override
    public fn3.z_2 asyncScheduler() {
        return AppSchedulers.ASYNC;
    }

    @Override
    public fn3.z_2 mainThreadScheduler() {
        return MainThreadScheduler.MAIN;
    }

    @Override
    public fn3.z_2 ioScheduler() {
        return AppSchedulers.IO;
    }
}
