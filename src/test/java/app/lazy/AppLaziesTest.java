package app.lazy;

import static org.junit.Assert.assertSame;

import app.offlinecache.CacheConfig;
import app.offlinecache.KskCacheService;

import java.lang.reflect.Proxy;
import java.util.Collections;

import kop.download.Logger2;
import kop.download.ObjectCache;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The offline cache's lazy holders hand on the logger and switch cache of the service's config. */
@RunWith(RobolectricTestRunner.class)
public class AppLaziesTest {
    @After
    public void forgetConfig() {
        KskCacheService.config = null;
    }

    @Test
    public void holdersReadTheServiceConfig() {
        Logger2 logger = proxy(Logger2.class);
        ObjectCache switches = proxy(ObjectCache.class);
        KskCacheService.config = new CacheConfig(RuntimeEnvironment.getApplication(), null, null, null, null,
                logger, switches, null, null, null, null, null, null, Collections.emptyList());
        // The service reads its config once; an earlier test in this sandbox may have fixed another one.
        CacheConfig config = KskCacheService.instance.getConfig();

        assertSame(config.logService, ConfigProvider.INSTANCE.invoke());
        assertSame(config.switchService, ServiceProvider.INSTANCE.invoke());
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> null);
    }
}
