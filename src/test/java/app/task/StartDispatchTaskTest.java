/*
 * Checks that runnables given to an FmpTracker wait until a StartDispatchTask runs on the CPU
 * scheduler, and then run along with any runnable enqueued afterward. A latch counting three and a
 * thread-safe list record the runs across threads.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartDispatchTaskTest {
    @Test
    public void queuedTasksRunOnTheDispatcherOnceDispatchStarts() throws Exception {
        FmpTracker tracker = new FmpTracker();
        List<String> ran = new CopyOnWriteArrayList<>();
        CountDownLatch done = new CountDownLatch(3);
        tracker.enqueue(() -> { ran.add("a"); done.countDown(); });
        tracker.enqueue(() -> { ran.add("b"); done.countDown(); });
        // The 50 ms wait must time out, because dispatch has not started and neither queued
        // runnable may have run.
        assertFalse(done.await(50, TimeUnit.MILLISECONDS));
        assertTrue(ran.isEmpty());

        new StartDispatchTask(TaskExecutors.getCpuScheduler(), tracker).run();
        // dispatchStarted is a static flag, so it stays set for any later test in the same
        // process.
        assertTrue(FmpTracker.dispatchStarted);
        // This runnable is enqueued after dispatch has started, so it covers that path as well as
        // the queued one.
        tracker.enqueue(() -> { ran.add("c"); done.countDown(); });

        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(3, ran.size());
        assertTrue(ran.containsAll(List.of("a", "b", "c")));
    }
}
