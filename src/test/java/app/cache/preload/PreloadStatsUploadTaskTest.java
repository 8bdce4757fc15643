/*
 * Tests PreloadStatsUploadTask run synchronously. With no pending records it sends nothing. With
 * one pending record it sends a single statistics report that names the record's biz type, and it
 * empties the queue.
 */
package app.cache.preload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.monitor.MonitorManager;
import app.preload.DownloadControlData;
import app.preload.PreloadControlConfig;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.MonitorReports;

/** The preload-control statistics are uploaded once for the pending records, and not at all without any. */
@RunWith(RobolectricTestRunner.class)
public class PreloadStatsUploadTaskTest {
    /**
     * A plain list is enough, since the report is checked straight after run returns on this
     * thread.
     */
    private final List<String> reports = new ArrayList<>();

    @After
    public void tearDown() {
        MonitorManager.monitorHolder.set(null);
        PreloadManager.pendingTasks.clear();
    }

    @Test
    public void pendingRecordsGiveOneReportAndNoneGiveNothing() {
        MonitorReports.start(reports);
        PreloadManager.INSTANCE.dispatchConfigUpdate(new PreloadControlConfig());

        // The queue is empty here, so no report is sent.
        new PreloadStatsUploadTask("OVER_LIMIT").run();
        assertEquals(0, reports.size());

        DownloadControlData data = new DownloadControlData();
        data.bizType = "ksl_kxb";
        PreloadManager.pendingTasks.add(data);
        new PreloadStatsUploadTask("OVER_LIMIT").run();

        assertEquals(1, reports.size());
        // The report is the statistics key followed by an equals sign and the records' data, which
        // includes the biz type.
        assertTrue(reports.get(0), reports.get(0).startsWith("android_dynamic_disk_cache_preload_statis="));
        assertTrue(reports.get(0), reports.get(0).contains("ksl_kxb"));
        assertTrue(PreloadManager.pendingTasks.isEmpty());
    }
}
