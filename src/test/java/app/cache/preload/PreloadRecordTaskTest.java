/*
 * Tests PreloadRecordTask. The config sets a report limit of 2, and a task run is given a download
 * message whose disk path lies under the inner package root. The first run queues one record in
 * PreloadManager's pending tasks with the message's biz type, the policy and the latency passed
 * in, and with the path's root written as /innerPackage. The second run reaches the limit. It
 * causes one statistics report on a background thread and empties the queue. The test waits for
 * the report by polling.
 */
package app.cache.preload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.diskcache.CacheBlackListSource;
import app.monitor.MonitorManager;
import app.preload.DownloadControlData;
import app.preload.PreloadControlConfig;

import com.kwai.performance.fluency.dynamic.disk.preload.model.KwaiDDCDownloadBizMessage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.MonitorReports;

/** A checked pre-download is recorded, and reaching the report limit uploads the records. */
@RunWith(RobolectricTestRunner.class)
public class PreloadRecordTaskTest {
    /**
     * A thread-safe list, because the upload that appends to it runs off the test thread.
     */
    private final List<String> reports = new CopyOnWriteArrayList<>();

    @After
    public void tearDown() {
        // PreloadManager's queue and path map are static, so they are cleared and the monitor
        // reset after each test.
        MonitorManager.monitorHolder.set(null);
        PreloadManager.pendingTasks.clear();
        PreloadManager.cachePathMap.clear();
    }

    @Test
    public void recordsTheTaskAndUploadsAtTheLimit() throws Exception {
        MonitorReports.start(reports);
        PreloadControlConfig config = new PreloadControlConfig();
        // With a limit of 2, the second recorded task is the one that triggers the upload.
        config.reportLimit = 2;
        PreloadManager.INSTANCE.dispatchConfigUpdate(config);
        KwaiDDCDownloadBizMessage message = new KwaiDDCDownloadBizMessage();
        message.setBizType("rt");
        message.setDiskCachePath(CacheBlackListSource.INSTANCE.getInnerPackageRoot() + "/files/kop");
        message.setDiskCacheKey("bundle1");

        // Passes policy -1 and latency 12, which the record below stores as policy and
        // controlLatency.
        new PreloadRecordTask(message, null, -1, 0L, 0, 12L).run();
        DownloadControlData data = PreloadManager.pendingTasks.peek();
        assertEquals("rt", data.bizType);
        assertEquals(-1, data.policy);
        // The path was the inner package root plus /files/kop, and it is recorded as
        // /innerPackage/files/kop.
        assertEquals("/innerPackage/files/kop", data.diskCachePath);
        assertEquals(0, data.isUsed);
        assertEquals(12L, data.controlLatency);

        // The second record reaches the limit: one upload on a background thread empties the queue.
        new PreloadRecordTask(message, null, -1, 0L, 0, 12L).run();
        // Polls up to 100 times at 50 ms, at most about five seconds, for the background upload to
        // report.
        for (int i = 0; i < 100 && reports.isEmpty(); i++) {
            Thread.sleep(50);
        }
        assertEquals(1, reports.size());
        assertTrue(reports.get(0).startsWith("android_dynamic_disk_cache_preload_statis="));
        assertTrue(PreloadManager.pendingTasks.isEmpty());
    }
}
