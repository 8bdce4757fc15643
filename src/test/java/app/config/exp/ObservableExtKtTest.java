/*
 * Tests subscribeOnWorkThread through its Kotlin default-arguments bridge. A Single started from
 * the main thread runs on another thread, while one started from a worker thread runs on that same
 * thread.
 */
package app.config.exp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import io.reactivex.Single;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObservableExtKtTest {

    private static Single<String> currentThreadName() {
        return Single.fromCallable(() -> Thread.currentThread().getName());
    }

    @Test
    public void onMainThreadTheWorkMovesToTheIoScheduler() {
        String main = Thread.currentThread().getName();
        // The null argument with mask 1 marks the first optional parameter as defaulted, the usual
        // shape of a Kotlin $default call.
        String ran = ObservableExtKt.subscribeOnWorkThread$default(currentThreadName(), null, 1, null)
                .blockingGet().toString();
        assertNotEquals(main, ran);
    }

    @Test
    public void offTheMainThreadTheWorkStaysOnTheCallingThread() throws Exception {
        AtomicReference<Object> ran = new AtomicReference<>();
        Thread worker = new Thread(() -> ran.set(ObservableExtKt
                .subscribeOnWorkThread$default(currentThreadName(), null, 1, null).blockingGet()), "worker");
        worker.start();
        // join makes the worker's stored result visible to the test thread before it is read.
        worker.join();
        assertEquals("worker", ran.get());
    }
}
