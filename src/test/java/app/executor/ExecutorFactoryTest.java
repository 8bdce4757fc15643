/*
 * Checks how NamedThreadFactory names and configures threads. Each factory takes the current value
 * of the shared poolCounter as its place, and its threads are named prefix-place-n, with n
 * counting from 1 within that factory. Threads it makes are never daemon and run at normal
 * priority, even when made from a daemon, max-priority thread.
 */
package app.executor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.concurrent.ExecutorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExecutorFactoryTest {

    @Test
    public void eachFactoryNumbersItsThreadsAfterItsOwnPlaceInTheCount() throws Exception {
        // The counter is read before the executor exists, so this value is the place the new
        // factory takes. For example, a counter of 4 gives a first thread named "io-4-1".
        int place = NamedThreadFactory.poolCounter.get();
        ExecutorService executor = ExecutorFactory.createSingleThreadExecutor("io");
        try {
            assertEquals("io-" + place + "-1", executor.submit(() -> Thread.currentThread().getName()).get());
        } finally {
            executor.shutdown();
        }
    }

    @Test
    public void aThreadMadeFromADaemonThreadIsNeitherDaemonNorOfItsPriority() throws Exception {
        NamedThreadFactory factory = new NamedThreadFactory("net");
        Thread[] made = new Thread[2];
        Thread maker = new Thread(() -> {
            // A null task is accepted, which yields a thread that still has a name and settings.
            made[0] = factory.newThread(null);
            made[1] = factory.newThread(() -> { });
        });
        maker.setDaemon(true);
        // The maker is daemon and max priority, so inheriting either setting would show up in the
        // made threads.
        maker.setPriority(Thread.MAX_PRIORITY);
        maker.start();
        maker.join();

        assertFalse(made[0].isDaemon());
        assertEquals(Thread.NORM_PRIORITY, made[0].getPriority());
        // The second thread this factory made ends in "2", so numbering is per factory and starts
        // at 1.
        assertEquals(factory.namePrefix + "2", made[1].getName());
        // A thread made for no task still starts and ends.
        made[0].start();
        // The join is bounded to 1000 ms so the test cannot hang if the thread does not end.
        made[0].join(1000);
        assertFalse(made[0].isAlive());
    }
}
