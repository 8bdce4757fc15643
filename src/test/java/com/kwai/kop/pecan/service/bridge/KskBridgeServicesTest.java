/*
 * Checks that two bridge services report failure by returning false rather than throwing, under
 * Robolectric and with a logger that records warnings. The test hands a CacheConfig carrying that
 * logger to KskCacheService. It then expects a missing embed archive to yield false plus a
 * warning. It also expects an asset insert to fail on the test thread and succeed from a worker
 * thread. The static configs on KskCacheService and KskManager are cleared after the test.
 */
package com.kwai.kop.pecan.service.bridge;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.offlinecache.CacheConfig;
import app.offlinecache.KskCacheService;
import com.kwai.kop.pecan.KskManager;
import com.kwai.kop.pecan.model.KskAsset;
import io.reactivex.schedulers.Schedulers;
import kop.download.Logger2;
import krn.bundle.ReactBundles;

@RunWith(RobolectricTestRunner.class)
public class KskBridgeServicesTest {

    /** The app's logger as the cache config hands it over; keeps the warnings. */
    static final class Warnings implements Logger2 {
        /**
         * Only the w overload that takes a message adds to this list; every other method,
         * including the w without a message, drops its input.
         */
        final List<String> lines = new ArrayList<>();
        @Override public void d(String tag, Throwable t) {}
        @Override public void verbose(String tag, Throwable t) {}
        @Override public void info(String tag, Throwable t) {}
        @Override public void w(String tag, Throwable t) {}
        @Override public void e(String tag, Throwable t) {}
        @Override public void d(String tag, String message, Throwable t) {}
        @Override public void v(String tag, String message, Throwable t) {}
        @Override public void i(String tag, String message, Throwable t) {}
        @Override public void w(String tag, String message, Throwable t) { lines.add(message); }
        @Override public void e(String tag, String message, Throwable t) {}
    }

    @After
    public void forgetConfig() {
        // Both fields are static, so leaving them set would carry this config into later tests in
        // the same JVM.
        KskCacheService.config = null;
        KskManager.config = null;
    }

    @Test
    public void servicesReportFailuresAsFalse() throws Exception {
        Warnings warnings = new Warnings();
        KskCacheService.config = null;
        // The recording logger goes in as the sixth argument. The last argument is a one-element
        // list with the React bundle config, and the remaining slots are null.
        CacheConfig config = new CacheConfig(RuntimeEnvironment.getApplication(), null, Schedulers.io(), Schedulers.io(),
                null, warnings, null, null, null, null, null, null, null,
                Collections.singletonList(ReactBundles.getReactConfig()));
        // The services get the config when the native manager starts.
        KskManager.initialized = false;
        KskCacheService.instance.setConfig(config);

        KskEmbedService embed = new KskEmbedService(null);
        // missing.7z names no file that exists, so the call must return false instead of throwing.
        // The first recorded warning must also begin with the failure text and that name.
        assertFalse(embed.extractEmbedFiles("missing.7z", RuntimeEnvironment.getApplication().getFilesDir().getPath(), true));
        assertTrue(warnings.lines.get(0).startsWith("extract embed 7zip file failed: missing.7z"));

        KskAssetDatabaseService database = new KskAssetDatabaseService();
        KskAsset asset = new KskAsset("rt", "bundleA", 1, "1", 0L, 0, "", "", "", 0, "", "", "",
                Collections.emptyList(), 0, 0, 0);
        // The bundle database refuses the main thread: the insert fails and says so.
        assertFalse(database.insertAsset("rt", asset));
        // The same insert, submitted to a single-thread executor, must return true. get blocks
        // until the insert finishes and rethrows anything it threw.
        assertTrue(Executors.newSingleThreadExecutor().submit(() -> database.insertAsset("rt", asset)).get());
    }
}
