/*
 * Takes one CPU sample for an inspector and reschedules itself on the inspector's scheduler after
 * the same interval, a fixed-delay loop that ends once the stopped flag is set.
 */
package cpu.inspector;

import java.util.concurrent.TimeUnit;

public final class CpuSampleTask
        implements Runnable
{
    public final CpuUsageInspector inspector;
    public final long intervalMillis;

    public CpuSampleTask(CpuUsageInspector inspector, long intervalMillis)
    {
        this.inspector = inspector;
        this.intervalMillis = intervalMillis;
    }

    @Override
    public final void run()
    {
        CpuUsageInspector target = inspector;
        long interval = intervalMillis;
        if (target.stopped.get()) {
            return;
        }
        target.reportCpuUsage();
        target.scheduler.schedule(target.periodicTask, interval, TimeUnit.MILLISECONDS);
    }
}
