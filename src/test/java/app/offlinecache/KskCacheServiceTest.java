package app.offlinecache;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.kwai.kop.pecan.KskManager;

import io.reactivex.schedulers.Schedulers;
import krn.bundle.ReactBundles;
import testing.Lazies;

@RunWith(RobolectricTestRunner.class)
public class KskCacheServiceTest {

    private static CacheConfig config() {
        return new CacheConfig(RuntimeEnvironment.getApplication(), null, Schedulers.io(), Schedulers.io(),
                null, null, null, null, null, null, null, null, null,
                Collections.singletonList(ReactBundles.getReactConfig()));
    }

    /** The service reads its config once per process: an earlier test may have read another one. */
    @Before
    public void unreadConfig() throws Exception {
        Lazies.unread(KskCacheService.lazyConfig, ConfigFactory.INSTANCE);
    }

    @After
    public void forgetConfig() {
        KskCacheService.config = null;
        KskManager.config = null;
        KskManager.initialized = false;
    }

    @Test
    public void firstConfigStays() {
        KskCacheService.config = null;
        CacheConfig first = config();
        // The config is kept, and the native asset manager starts with it.
        KskCacheService.instance.setConfig(first);
        assertTrue(KskManager.initialized);
        assertSame(first, KskCacheService.config);

        // A later config is ignored, and the manager is not started again.
        KskCacheService.instance.setConfig(config());
        assertSame(first, KskCacheService.config);
        assertSame(first, KskCacheService.instance.getConfig());
    }
}
