/*
 * Exercises TaskAggregator.combine, which merges a list of Task2 inputs into one Task2 holding a
 * list. The combined progress is the mean of the inputs' progress, the results keep input order
 * whatever order the inputs complete in, and one failing input fails the combined task with that
 * same exception.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskAggregatorTest {

    /**
     * Queues a marker on serialExecutor and waits up to 5 s for it. Because that executor runs
     * work in order, a progress update queued before the marker has been applied by the time this
     * returns.
     */
    private static void drainSerialExecutor() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        TaskExecutors.serialExecutor.execute(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void combinedTaskAveragesProgressAndCollectsResultsInOrder() throws Exception {
        Task2<String> first = new Task2<>();
        Task2<String> second = new Task2<>();
        Task2<List<String>> combined = TaskAggregator.combine(Arrays.asList(first, second));

        first.updateProgress(0.5f);
        drainSerialExecutor();
        // The mean over two inputs gives (0.5 + 0) / 2 = 0.25.
        assertEquals(0.25f, combined.progress, 1e-6f);

        // The second input completes first, yet the expected list is in input order, not
        // completion order.
        second.complete("r2");
        first.complete("r1");
        assertEquals(Arrays.asList("r1", "r2"), combined.awaitResult());
    }

    @Test
    public void theFirstErrorFailsTheCombinedTask() throws Exception {
        Task2<String> ok = Task2.forValue("done");
        Task2<String> broken = new Task2<>();
        Task2<List<String>> combined = TaskAggregator.combine(Arrays.asList(ok, broken));
        IllegalStateException error = new IllegalStateException("boom");
        // An input that has already completed with a value does not stop the other input's failure
        // from failing the combined task.
        broken.fail(error);
        try {
            combined.awaitResult();
            fail("expected the combined task to fail");
        } catch (IllegalStateException e) {
            // assertSame requires the very exception object given to fail, not a wrapped or copied
            // one.
            assertSame(error, e);
        }
        assertTrue(combined.isFailed());
    }
}
