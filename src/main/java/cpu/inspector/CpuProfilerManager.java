/*
 * Keeps one CPU inspector per name in a concurrent map and drives its lifecycle. start registers
 * the inspector and takes its first CPU and wall readings. Only when the period is positive and a
 * listener is set does it create a single-thread scheduler that samples repeatedly. stopProfiling
 * makes one final report and then removes the inspector.
 */
package cpu.inspector;

import com.facebook.base.log.PerformanceLogger;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CpuProfilerManager {
    public static class InstanceHolder {
        public static final CpuProfilerManager instance = new CpuProfilerManager();
    }

    public static CpuProfilerManager getInstance() {
        return InstanceHolder.instance;
    }


    public CpuProfilerManager() {
    }

    public void stop(String name) {
        stopProfiling(name, -1);
    }

    public final ConcurrentHashMap<String, CpuUsageInspector> profilers = new ConcurrentHashMap();

    public final void log(String msg) {
        PerformanceLogger.d("CpuUsageInspector", msg);
    }

    public void stopProfiling(String name, int uniqueId) {
        CpuUsageInspector profiler = this.profilers.get(name);

        if (profiler != null) {
            // -1 keeps the inspector's existing uniqueId; stop always passes -1.
            if (uniqueId != -1) {
                profiler.uniqueId = uniqueId;
            }
            PerformanceLogger.i("CpuUsageInspector", "stop CPU profiler for "
                    + profiler.getName());

            // The stopped flag is set before the final report is queued, so a sample task that
            // runs afterwards returns without reporting. shutdown still runs the queued report,
            // and an inspector without a scheduler reports on the caller's thread.
            if (profiler.scheduler != null) {
                profiler.stopped.set(true);
                profiler.scheduler.execute(() -> profiler.reportCpuUsage());
                profiler.scheduler.shutdown();
            } else {
                profiler.reportCpuUsage();
            }
            this.profilers.remove(name);
        }
    }


    public void start(CpuUsageInspector inspector, long periodMillis) {
        String name = inspector.getName();
        // putIfAbsent turns a second start with the same name into a no-op, and the first
        // inspector stays registered.
        if (this.profilers.putIfAbsent(name, inspector) != null) {
            return;
        }
        PerformanceLogger.i("CpuUsageInspector", "start CPU profiler for "
                + inspector.getName());

        inspector.lastCpuNanos = inspector.getThreadCpuTimeNanos();
        inspector.lastWallNanos = inspector.getWallTimeNanos();

        if (periodMillis > 0L && inspector.listener != null) {
            inspector.scheduler = new ScheduledThreadPoolExecutor(1);
            inspector.periodicTask = new CpuSampleTask(inspector, periodMillis);
            inspector.scheduler.schedule(inspector.periodicTask, periodMillis,
                    TimeUnit.MILLISECONDS);
        }
        log("[" + name + "] CpuUsageInspector started");
    }

}
