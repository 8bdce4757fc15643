/*
 * Checks that ElasticTaskFactory refuses an empty task name, numbers the tasks of a fresh factory
 * in creation order, and builds tasks whose run calls the given runnable.
 */
package app.task2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.smile.gifmaker.thread.task.ElasticTask;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ElasticTaskFactoryTest {

    @Test(expected = IllegalArgumentException.class)
    public void emptyNameIsRefused() {
        ElasticTaskFactory.getInstance().newTask(() -> { }, "", 0);
    }

    @Test
    public void tasksAreNumberedAndRunTheirRunnable() {
        AtomicBoolean ran = new AtomicBoolean();
        // A new factory is used instead of the shared instance so that numbering starts clean, and
        // the second task created gets sequence 2.
        ElasticTaskFactory factory = new ElasticTaskFactory();
        factory.newTask(() -> { }, "a", 0);
        ElasticTask task = factory.newTask(() -> ran.set(true), "b", 3);
        assertEquals(2, task.sequence);
        task.run();
        assertTrue(ran.get());
    }
}
