/*
 * Checks that running HodorInitTask for a PrefetchManager posts one ProcessorHolder on the shared
 * RxBus, carrying the manager's own prefetchConfig object. The subscription is made before the
 * task runs and disposed straight after, so the count of 1 relies on the post reaching the
 * subscriber synchronously within run.
 */
package app.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.prefetch.HodorInitTask;
import app.prefetch.PrefetchManager;
import app.prefetch.config.PrefetchConfig;

import com.velbeno.gifshow.util.rx.RxBus;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProcessorHolderTest {

    @Test
    public void hodorSetupPostsTheManagersConfigOnTheBus() {
        PrefetchManager manager = new PrefetchManager();
        manager.prefetchConfig = new PrefetchConfig();
        List<ProcessorHolder> posted = new ArrayList<>();
        Disposable subscription = RxBus.INSTANCE.toObservable(ProcessorHolder.class).subscribe(posted::add);

        new HodorInitTask(manager).run();
        subscription.dispose();

        assertEquals(1, posted.size());
        // assertSame requires the very instance held by the manager, not an equal copy.
        assertSame(manager.prefetchConfig, posted.get(0).processor);
    }
}
