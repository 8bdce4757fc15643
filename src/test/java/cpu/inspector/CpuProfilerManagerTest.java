/*
 * Starts a CPU usage inspector named busy through CpuProfilerManager and tries to start a second
 * one under the same name. It then stops busy and checks the manager's map and the inspector's own
 * state.
 */
package cpu.inspector;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CpuProfilerManagerTest {

    @Test
    public void secondStartIsIgnoredAndStopEndsTheSampler() throws Exception {
        // A thread-safe list, because usage callbacks can arrive from the inspector's scheduler
        // thread rather than the test thread.
        List<Double> usages = new CopyOnWriteArrayList<>();
        CpuUsageInspector inspector = new CpuUsageInspector("busy", 1, (name, usage) -> usages.add(usage));
        CpuProfilerManager manager = new CpuProfilerManager();
        manager.start(inspector, 100);
        // Same name, so this start is ignored and the first inspector stays registered.
        manager.start(new CpuUsageInspector("busy", 2, (name, usage) -> { }), 100);
        assertSame(inspector, manager.profilers.get("busy"));
        manager.stop("busy");
        // Waits up to one second for the scheduler to finish any sample in progress after stop.
        inspector.scheduler.awaitTermination(1, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(manager.profilers.containsKey("busy"));
        // Besides removing the inspector from the map, stop sets its stopped flag and shuts down
        // its scheduler.
        assertTrue(inspector.stopped.get());
        assertTrue(inspector.scheduler.isShutdown());
    }
}
