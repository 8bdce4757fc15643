/*
 * Runs HprofUploadHelper.upload on a 4096-byte dump in the app cache dir twice, first with the
 * koom_upload_crash_dump_hprof switch off and then with it on. A JsonServer registered as the API
 * host answers the upload REST call with an upload token, and MonitorLog collects the monitor
 * records the helper writes. The helper reads the switch only in loadSwitchConfigs, so each switch
 * change is followed by that call.
 */
package app.oom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.monitor.MonitorManager;

import com.kwai.performance.stability.oom.monitor.OOMHprofUploader;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.JsonServer;
import testing.MonitorLog;

/** A stripped heap dump is compressed and uploaded only when the switch allows it. */
@RunWith(RobolectricTestRunner.class)
public class HprofUploadHelperTest {
    private JsonServer server;
    private MonitorLog monitor;

    @Before
    public void setUp() throws Exception {
        // Every REST call gets result 1 and an upload token.
        server = new JsonServer().answerRest("{\"result\":1,\"uploadToken\":\"tk1\"}").asApiHost();
        monitor = MonitorLog.start();
    }

    @After
    public void tearDown() {
        server.close();
        // Resets the global monitor holder so no monitor carries over to later tests.
        MonitorManager.monitorHolder.set(null);
    }

    @Test
    public void strippedDumpIsUploadedOnlyWithTheSwitchOn() throws Exception {
        // The uuid in the records, ab12, is the part of the file name between "oom_" and ".hprof".
        File dump = new File(RuntimeEnvironment.getApplication().getCacheDir(), "oom_ab12.hprof");
        Files.write(dump.toPath(), new byte[4096]);

        SwitchConfigManager.getInstance().updateSwitches(Collections.singletonMap("koom_upload_crash_dump_hprof", "false"));
        HprofUploadHelper.instance.loadSwitchConfigs();
        HprofUploadHelper.instance.upload(dump, OOMHprofUploader.HprofType.STRIPPED);
        // With the switch off there is no request and no record, and the dump is kept.
        assertTrue(server.requests.isEmpty());
        assertTrue(monitor.records.isEmpty());
        assertTrue(dump.exists());

        SwitchConfigManager.getInstance().updateSwitches(Collections.singletonMap("koom_upload_crash_dump_hprof", "true"));
        HprofUploadHelper.instance.loadSwitchConfigs();
        HprofUploadHelper.instance.upload(dump, OOMHprofUploader.HprofType.STRIPPED);
        // The upload completes asynchronously, so the test waits until both records arrive.
        JsonServer.await(() -> monitor.records.size() >= 2);

        // Exactly one request, sent to the upload endpoint.
        assertEquals(1, server.requests.size());
        String request = server.requests.get(0);
        assertTrue(request, request.startsWith("POST /rest/log/file/upload"));
        // A zstd frame starts with the magic number 28 B5 2F FD (B5 and FD read as no UTF-8).
        assertTrue(request, request.contains("(\ufffd/\ufffd"));
        assertEquals(2, monitor.records.size());
        // The first record shows uploading for uuid ab12, and the second is the OOM_HPROF_DUMP
        // line with success.
        assertTrue(monitor.records.get(0), monitor.records.get(0).contains("\"uuid\":\"ab12\"") && monitor.records.get(0).contains("\"state\":\"uploading\""));
        assertTrue(monitor.records.get(1), monitor.records.get(1).startsWith("OOM_HPROF_DUMP=") && monitor.records.get(1).contains("\"state\":\"success\""));
        // After success the dump is deleted, and no file with ".zip" appended to its path remains.
        assertFalse(dump.exists());
        assertFalse(new File(dump.getPath() + ".zip").exists());
    }
}
