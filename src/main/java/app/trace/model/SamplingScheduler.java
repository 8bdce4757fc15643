/*
 * Holds the shared sampler thread slot, the TraceSamplingTask runnable and an enabled flag. It
 * also turns the configured sampling frequency into a per-sample interval in milliseconds.
 */
package app.trace.model;

import com.kwai.performance.fluency.trace.monitor.TraceSamplingTask;
import com.kwai.performance.fluency.trace.monitor.config.TraceConfigModel;

import org.jetbrains.annotations.Nullable;

public final class SamplingScheduler {

    @Nullable
    public static Thread samplerThread;
    public static final SamplingScheduler INSTANCE = new SamplingScheduler();
    public static final Runnable samplerTask = TraceSamplingTask.INSTANCE;
    public static boolean enabled;

    public SamplingScheduler() {
    }

    // sampling frequency per second, clamped to 1..1000, defaults to 100
    public final long getSampleIntervalMs() {
        TraceConfigModel model = TraceTask.getConfig();
        long s = (model == null) ? 100L : model.freqency;

        // An out-of-range rate becomes 1000, not the nearest bound, so both 0 and 5000 give a 1 ms
        // interval. Integer division means 100 gives 10 ms and 300 gives 3 ms.
        if (s > 1000 || s < 1) {
            s = 1000;
        }

        return 1000 / s;
    }

}
