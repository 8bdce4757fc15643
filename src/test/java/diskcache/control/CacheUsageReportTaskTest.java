/*
 * Runs both disk-cache reports against one white-listed path, "/innerPackage/files/use". setUp
 * puts the process in the background, installs the config and finds that path's root.
 * MonitorReports collects the reports into a list. tearDown clears the monitor and the config so
 * no state leaks into later tests.
 */
package diskcache.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.lrucache.LruMetaStore;
import app.monitor.MonitorManager;
import cache.service.CacheService;
import testing.DiskCacheConfig;
import testing.MonitorReports;

/** The disk-cache reports: the daily usage report (sizes and hits, which then restart) and the throttled key-access report. */
@RunWith(RobolectricTestRunner.class)
public class CacheUsageReportTaskTest {
    /**
     * A CopyOnWriteArrayList lets reports be added from any thread while the test reads the list.
     */
    private final List<String> reports = new CopyOnWriteArrayList<>();
    private String root;

    @Before
    public void setUp() {
        // The process is in the background, so the switch-stat observer that MonitorManager.init adds sends nothing here.
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).setCurrentState(Lifecycle.State.CREATED);
        // Turns on cache-statistics reporting and sets a size limit of 1000 for the one configured
        // path.
        DiskCacheConfig.set("{\"enable\":true,\"enableReportCacheStatis\":true,\"reportCacheStatisSampleFactor\":1.0,"
                +  "\"customPathConfigList\":[{\"/innerPackage/files/use\":{\"diskCacheSizeLimit\":1000}}]}");
        // The cache root that DiskCacheConfig.files resolves for "use"; every cache call in this
        // class uses it.
        root = DiskCacheConfig.files("use");
    }

    @After
    public void tearDown() {
        // Clears the installed monitor so later tests do not report into this class's list.
        MonitorManager.monitorHolder.set(null);
        DiskCacheConfig.forget();
    }

    @Test
    public void reportCarriesSizeAndHitsThenResetsThem() throws Exception {
        File file = new File(root, "bundle1/index.js");
        file.getParentFile().mkdirs();
        // Writes a 10-byte file under the key "bundle1".
        Files.write(file.toPath(), new byte[10]);
        // The LRU cache for the root must exist before the read, or the read has no cache to count
        // its hit against.
        DDCCacheManager.instance.getOrCreateLruCache(root);
        CacheService.instance.readAsync(root, "bundle1", true);
        // Waiting on an empty task queued behind readAsync lets that read finish before its hit
        // count is checked.
        CacheService.executor.submit(() -> { }).get();
        assertEquals(1, LruMetaStore.INSTANCE.getEntry(root, "bundle1").hitCount);

        // Collection starts only now, so the single usage report is the only entry.
        MonitorReports.start(reports);
        CacheUsageReportTask.INSTANCE.run();

        assertEquals(1, reports.size());
        String report = reports.get(0);
        assertTrue(report, report.startsWith("android_dynamic_disk_cache_use_statis="));
        assertTrue(report, report.contains("/innerPackage/files/use"));
        assertTrue(report, report.contains("bundle1"));
        // After the report, the entry holds the measured size of 10 bytes and its hit count has
        // gone from 1 back to 0.
        assertEquals(10L, LruMetaStore.INSTANCE.getEntry(root, "bundle1").fileSize);
        assertEquals(0, LruMetaStore.INSTANCE.getEntry(root, "bundle1").hitCount);
    }

    @Test
    public void keyAccessReportsAreThrottledPerPath() {
        // Replaces the config with one that enables only key-access statistics for the same path.
        DiskCacheConfig.set("{\"enable\":true,\"customPathConfigList\":[{\"/innerPackage/files/use\":"
                + "{\"statisKeyAccessCountSampleFactor\":1.0}}]}");
        MonitorReports.start(reports);
        // Removes the path's last report time, so the throttle cannot hold back the first report.
        DDCCacheManager.lastAccessReportTimes.remove(root);

        DDCCacheManager.instance.reportKeyAccess(root, "k1", true);
        DDCCacheManager.instance.reportKeyAccess(root, "k2", true);

        // Two accesses in a row on one path give one report, for k1; k2 falls inside the throttle
        // window.
        assertEquals(1, reports.size());
        assertTrue(reports.get(0), reports.get(0).startsWith("android_dynamic_disk_cache_key_access_statis="));
        assertTrue(reports.get(0), reports.get(0).contains("k1"));
    }
}
