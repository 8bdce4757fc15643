package diskcache.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.diskcache.CacheBlackListSource;
import app.diskcache.DiskCacheManager;
import app.lrucache.LruMetaStore;
import app.monitor.CommonConfig;
import app.monitor.Logger;
import app.monitor.MonitorEvent;
import app.monitor.MonitorManager;
import app.monitor.MonitorReporter;
import cache.service.CacheService;

/** Part 14: the disk-cache reports: the daily usage report (sizes and hits, which then restart) and the throttled key-access report. */
@RunWith(RobolectricTestRunner.class)
public class CacheUsageReportTaskTest {
    private final List<String> reports = new CopyOnWriteArrayList<>();
    private String root;

    @Before
    public void setUp() {
        // The process is in the background, so the switch-stat observer that MonitorManager.init adds sends nothing here.
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).setCurrentState(Lifecycle.State.CREATED);
        CacheBlackListSource.INSTANCE.getPrefs().edit().putString("AndroidDynamicDiskCacheConfig",
                "{\"enable\":true,\"enableReportCacheStatis\":true,\"reportCacheStatisSampleFactor\":1.0,"
                        + "\"customPathConfigList\":[{\"/innerPackage/files/use\":{\"diskCacheSizeLimit\":1000}}]}").commit();
        DiskCacheManager.cachedConfig = null;
        DiskCacheManager.cachedPathSet = null;
        DiskCacheManager.pathConfigCache.clear();
        root = CacheBlackListSource.INSTANCE.getInnerPackageRoot() + "/files/use";
    }

    @After
    public void tearDown() {
        MonitorManager.monitorHolder.set(null);
        DiskCacheManager.cachedConfig = null;
        DiskCacheManager.cachedPathSet = null;
        DiskCacheManager.pathConfigCache.clear();
    }

    @Test
    public void reportCarriesSizeAndHitsThenResetsThem() throws Exception {
        File file = new File(root, "bundle1/index.js");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[10]);
        DDCCacheManager.instance.getOrCreateLruCache(root);
        CacheService.instance.readAsync(root, "bundle1", true);
        CacheService.executor.submit(() -> { }).get();
        assertEquals(1, LruMetaStore.INSTANCE.getEntry(root, "bundle1").hitCount);

        MonitorManager.init(RuntimeEnvironment.getApplication(), monitor());
        CacheUsageReportTask.INSTANCE.run();

        assertEquals(1, reports.size());
        String report = reports.get(0);
        assertTrue(report, report.startsWith("android_dynamic_disk_cache_use_statis="));
        assertTrue(report, report.contains("/innerPackage/files/use"));
        assertTrue(report, report.contains("bundle1"));
        assertEquals(10L, LruMetaStore.INSTANCE.getEntry(root, "bundle1").fileSize);
        assertEquals(0, LruMetaStore.INSTANCE.getEntry(root, "bundle1").hitCount);
    }

    @Test
    public void keyAccessReportsAreThrottledPerPath() {
        CacheBlackListSource.INSTANCE.getPrefs().edit().putString("AndroidDynamicDiskCacheConfig",
                "{\"enable\":true,\"customPathConfigList\":[{\"/innerPackage/files/use\":"
                        + "{\"statisKeyAccessCountSampleFactor\":1.0}}]}").commit();
        DiskCacheManager.cachedConfig = null;
        MonitorManager.init(RuntimeEnvironment.getApplication(), monitor());
        DDCCacheManager.lastAccessReportTimes.remove(root);

        DDCCacheManager.instance.reportKeyAccess(root, "k1", true);
        DDCCacheManager.instance.reportKeyAccess(root, "k2", true);

        assertEquals(1, reports.size());
        assertTrue(reports.get(0), reports.get(0).startsWith("android_dynamic_disk_cache_key_access_statis="));
        assertTrue(reports.get(0), reports.get(0).contains("k1"));
    }

    private CommonConfig monitor() {
        Logger logger = new Logger() {
            @Override public int debug(String tag, String msg) { return 1; }
            @Override public int error(String tag, String msg) { return 1; }
            @Override public int info(String tag, String msg) { return 1; }
            @Override public int verbose(String tag, String msg) { return 1; }
            @Override public int warn(String tag, String msg) { return 1; }
        };
        MonitorReporter reporter = new MonitorReporter() {
            @Override public void recordAlert(String message, int code, String extra) { }
            @Override public void recordMessage(String message, int code, String extra) { }
            @Override public void reportEvent(MonitorEvent event) { }
            @Override public void reportExceptions(Map<Integer, ? extends List<String>> m) { }
            @Override public void reportKeyValue(String key, String value, boolean flag) { reports.add(key + "=" + value); }
            @Override public void recordKeyValue(String key, String value, boolean flag) { }
            @Override public void reportKeyObject(String key, Object value, boolean flag) { }
        };
        return new CommonConfig(logger, reporter);
    }
}
