package app.cache.preload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.monitor.CommonConfig;
import app.monitor.Logger;
import app.monitor.MonitorEvent;
import app.monitor.MonitorManager;
import app.monitor.MonitorReporter;
import app.preload.DownloadControlData;
import app.preload.PreloadControlConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Part 16: the preload-control statistics are uploaded once for the pending records, and not at all without any. */
@RunWith(RobolectricTestRunner.class)
public class PreloadStatsUploadTaskTest {
    private final List<String> reports = new ArrayList<>();

    @After
    public void tearDown() {
        MonitorManager.monitorHolder.set(null);
        PreloadManager.pendingTasks.clear();
    }

    @Test
    public void pendingRecordsGiveOneReportAndNoneGiveNothing() {
        MonitorManager.init(RuntimeEnvironment.getApplication(), monitor());
        PreloadManager.INSTANCE.dispatchConfigUpdate(new PreloadControlConfig());

        new PreloadStatsUploadTask("OVER_LIMIT").run();
        assertEquals(0, reports.size());

        DownloadControlData data = new DownloadControlData();
        data.bizType = "ksl_kxb";
        PreloadManager.pendingTasks.add(data);
        new PreloadStatsUploadTask("OVER_LIMIT").run();

        assertEquals(1, reports.size());
        assertTrue(reports.get(0), reports.get(0).startsWith("android_dynamic_disk_cache_preload_statis="));
        assertTrue(reports.get(0), reports.get(0).contains("ksl_kxb"));
        assertTrue(PreloadManager.pendingTasks.isEmpty());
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
