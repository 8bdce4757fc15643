package monitor;

import kotlin.jvm.functions.Function0;

/** Runs a startup tracker's work on the monitors' background thread, in order. */
public final class MonitorScheduler {
    private MonitorScheduler() {}

    public static void post(Function0<?> task) {
        MonitorExecutor.post(0L, task, 0, null);
    }
}
