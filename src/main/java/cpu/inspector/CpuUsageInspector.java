/*
 * Measures one thread's CPU usage as CPU time divided by wall time between successive reports.
 * start sets the baseline readings, and each report advances them, so each report covers the span
 * since the previous one. The public scheduler, periodicTask and stopped fields are driven by
 * CpuProfilerManager and CpuSampleTask.
 */
package cpu.inspector;

import android.annotation.SuppressLint;

import com.facebook.base.log.PerformanceLogger;
import com.facebook.base.profiler.CpuProfilerWrapper;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

public class CpuUsageInspector {
    public final CpuEventListener listener;

    @SuppressLint("DefaultLocale")
    public void reportCpuUsage() {
        long wallNanos = getWallTimeNanos();
        long cpuNanos = getThreadCpuTimeNanos();
        long wallDelta = wallNanos - this.lastWallNanos;
        long cpuDelta = cpuNanos - this.lastCpuNanos;
        this.lastWallNanos = wallNanos;
        this.lastCpuNanos = cpuNanos;
        // Example: 60 ms of CPU over 100 ms of wall time gives 0.60, which passes the 0.5
        // threshold below; a wallDelta of 0 gives NaN or Infinity instead of throwing.
        double usage = (double) cpuDelta / (double) wallDelta;
        CpuEventListener eventListener;
        // high usage goes to the listener if there is one, everything else is only logged
        if(!(usage > 0.5D && (eventListener = this.listener) != null)) {
            PerformanceLogger.d("CpuUsageInspector", String.format("[uniqueId=%d] [%s] current CPU usage: %.2f, costWall: %dms, costCpu: %dms", uniqueId, this.name, usage, (wallDelta / 0xf4240L), (cpuDelta / 0xf4240L)));
            return;
        }
        eventListener.onCpuEvent(name, usage);
    }

    public String getName() {
        return this.name;
    }

    public String name = "UNKNOWN";
    public long lastWallNanos = 0L;
    public long lastCpuNanos = 0L;
    public int uniqueId = -1;

    public Runnable periodicTask;
    public final long threadId;
    public ScheduledThreadPoolExecutor scheduler;
    public volatile AtomicBoolean stopped = new AtomicBoolean(false);

    public CpuUsageInspector(String name) {
        this(name, -1);
    }

    public CpuUsageInspector(String name, int uniqueId) {
        this(name, uniqueId, null);
    }

    public CpuUsageInspector(String name, int uniqueId, CpuEventListener listener) {
        this.name = name;
        this.uniqueId = uniqueId;
        this.listener = listener;
        // The thread id is read here, so the measured thread is the one that builds the inspector,
        // not the scheduler thread that reports later.
        this.threadId = android.os.Process.myTid();
    }


    public interface CpuEventListener {
        void onCpuEvent(String name, double usage);
    }


    public final long getWallTimeNanos() {
        return System.nanoTime();
    }


    public final long getThreadCpuTimeNanos() {
        // The native value is in microseconds and is scaled by 1000 to nanoseconds; when
        // CpuProfilerWrapper is not available this returns -1000.
        long cpuus = CpuProfilerWrapper.available ? CpuProfilerWrapper.jniGetCpuTimeUs(this.threadId) : -1L;
        return cpuus * 1000L;
    }
}
