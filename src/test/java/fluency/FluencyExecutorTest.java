/*
 * Checks how the FluencyExecutor pool is sized, that a task runs off the calling thread, and that
 * onTaskFinished leaves activeCount at zero instead of taking it below zero.
 */
package fluency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FluencyExecutorTest {

    @Test
    public void runsTasksOnACoreSizedPoolAndNeverCountsBelowZero() throws Exception {
        // maxThreadCount is half the cores with a minimum of 1, and threadCount is half of that
        // with a minimum of 1, so 8 cores give 4 and 2 and a single core gives 1 and 1.
        assertEquals(Math.max(Runtime.getRuntime().availableProcessors() / 2, 1), FluencyExecutor.maxThreadCount);
        assertEquals(Math.max(FluencyExecutor.maxThreadCount / 2, 1), FluencyExecutor.threadCount);

        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Thread> ranOn = new AtomicReference<>();
        FluencyExecutor.instance.execute(() -> {
            ranOn.set(Thread.currentThread());
            done.countDown();
        });
        // Waiting at most 5 seconds stops a task that never runs from hanging the test.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertNotSame(Thread.currentThread(), ranOn.get());

        FluencyExecutor.activeCount = 0;
        FluencyExecutor.instance.onTaskFinished();
        assertEquals(0, FluencyExecutor.activeCount);
    }
}
