package testing;

import app.krn.perf.KrnInitializer;
import com.kuaishou.krn.KrnManager;
import com.kwai.framework.init.AsyncInitExecutor;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;

/**
 * Leaves KRN unstarted for the next test, once the init thread has run what a launch queued there
 * (a JS runtime pre-start that finds KRN reset would end that thread for all later tests).
 */
public final class KrnReset {
    private KrnReset() {
    }

    public static void reset() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AsyncInitExecutor.handler.post(done::countDown);
        done.await(5, TimeUnit.SECONDS);
        KrnManager manager = KrnManager.SingletonHolder.instance;
        manager.initParams = null;
        manager.commonParams = null;
        manager.initialized = false;
    }

    /** A rule that starts KRN as a launch does before each test, and resets it after. */
    public static TestRule started() {
        return new ExternalResource() {
            @Override
            protected void before() {
                KrnInitializer.getInstance().logCallSource("test");
            }

            @Override
            protected void after() {
                try {
                    reset();
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        };
    }
}
