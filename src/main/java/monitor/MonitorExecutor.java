package monitor;

import app.monitor.HandlerHolder;
import kotlin.jvm.functions.Function0;

/** Runs the monitors' work on their background thread (HandlerHolder), in order. */
public final class MonitorExecutor {
    private MonitorExecutor() {
    }

    /** Kotlin default arguments: bit 1 of mask leaves the delay at its default, none. */
    public static void post(long delayMs, Function0<?> task, int mask, Object unused) {
        if ((mask & 1) != 0) {
            delayMs = 0L;
        }
        HandlerHolder.getHandler().postDelayed(task::invoke, delayMs);
    }
}
