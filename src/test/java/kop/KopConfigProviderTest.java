package kop;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.offlinecache.CacheConfig;
import app.preload.download.KwaiKopCacheCleaner;
import app.preload.download.PreloadDownloader;
import env.AppEnvironment;
import io.reactivex.Single;

/** The offline-package cache config carries the app's services and its own high-IO thread; its cleaner follows KopFlags. */
@RunWith(RobolectricTestRunner.class)
public class KopConfigProviderTest {

    @Test
    public void configCarriesTheAppServicesAndTheHighIoThread() {
        CacheConfig config = KopConfigProvider.INSTANCE.get();

        assertTrue(config.appService instanceof KwaiKopCacheCleaner);
        assertTrue(config.downloadService instanceof PreloadDownloader);
        assertFalse(config.bizConfigs.isEmpty());
        String thread = Single.fromCallable(() -> Thread.currentThread().getName())
                .subscribeOn(config.highIoScheduler).blockingGet();
        assertTrue(thread, thread.startsWith("example_kop_high_io"));

        // The cache cleaner runs except in the app's mode 99999, where KopFlags is on.
        assertTrue(config.appService.isEnabled());
        int mode = AppEnvironment.mode;
        AppEnvironment.mode = 99999;
        try {
            assertFalse(new KwaiKopCacheCleaner().isEnabled());
        } finally {
            AppEnvironment.mode = mode;
        }
    }
}
