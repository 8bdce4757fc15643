/*
 * Installs one shared Printer as the main looper's message logger while any sampler is registered,
 * and removes it when the last tag ends. Each sampler receives the same wall clock, thread CPU
 * clock and running line count for a given looper line.
 */
package app.monitor;

import android.os.Looper;
import android.os.SystemClock;
import android.util.Printer;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Traces the main looper: between begin(tag, sampler) and end(tag) each message the looper
 * dispatches or finishes is handed to the sampler with the clocks at that moment.
 */
public final class MonitorTracer {
    /**
     * Keyed by tag, so calling begin again with the same tag replaces its sampler. Insertion order
     * fixes the callback order.
     */
    private static final Map<String, LoginPresenter> SAMPLERS = new LinkedHashMap<>();
    private static long lineCount;

    private static final Printer PRINTER = new Printer() {
        @Override
        public void println(String message) {
            long wallClock = System.currentTimeMillis();
            long cpuClock = SystemClock.currentThreadTimeMillis();
            LoginPresenter[] samplers;
            synchronized (MonitorTracer.class) {
                lineCount++;
                // Samplers are copied under the lock and called outside it, so a sampler can call
                // begin or end from its callback without disturbing this loop.
                samplers = SAMPLERS.values().toArray(new LoginPresenter[0]);
            }
            for (LoginPresenter sampler : samplers) {
                sampler.onSample(wallClock, lineCount, cpuClock, message);
            }
        }
    };

    private MonitorTracer() {
    }

    public static synchronized void begin(String tag, LoginPresenter sampler) {
        SAMPLERS.put(tag, sampler);
        // Installing the printer again on a later begin is harmless, but it replaces any other
        // printer already set on the main looper.
        Looper.getMainLooper().setMessageLogging(PRINTER);
    }

    public static synchronized void end(String tag) {
        SAMPLERS.remove(tag);
        // Ending an unknown tag removes nothing, and logging stays on while any other tag remains.
        if (SAMPLERS.isEmpty()) {
            Looper.getMainLooper().setMessageLogging(null);
        }
    }
}
