package app.oom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.monitor.CommonConfig;
import app.monitor.Logger;
import app.monitor.MonitorEvent;
import app.monitor.MonitorManager;
import app.monitor.MonitorReporter;

import com.kwai.performance.stability.oom.monitor.OOMHprofUploader;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.JsonServer;

/** Part 13: a stripped heap dump is compressed and uploaded only when the switch allows it. */
@RunWith(RobolectricTestRunner.class)
public class HprofUploadHelperTest {
    private JsonServer server;
    private final List<String> records = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new JsonServer().answerRest("{\"result\":1,\"uploadToken\":\"tk1\"}").asApiHost();
        MonitorManager.init(RuntimeEnvironment.getApplication(), new CommonConfig(new Logger() {
            @Override public int debug(String tag, String msg) { return 1; }
            @Override public int error(String tag, String msg) { return 1; }
            @Override public int info(String tag, String msg) { return 1; }
            @Override public int verbose(String tag, String msg) { return 1; }
            @Override public int warn(String tag, String msg) { return 1; }
        }, new MonitorReporter() {
            @Override public void recordAlert(String message, int code, String extra) { }
            @Override public void recordMessage(String message, int code, String extra) { }
            @Override public void reportEvent(MonitorEvent event) { }
            @Override public void reportExceptions(Map<Integer, ? extends List<String>> m) { }
            @Override public void reportKeyValue(String key, String value, boolean flag) { }
            @Override public void recordKeyValue(String key, String value, boolean flag) { records.add(key + "=" + value); }
            @Override public void reportKeyObject(String key, Object value, boolean flag) { }
        }));
    }

    @After
    public void tearDown() {
        server.close();
        MonitorManager.monitorHolder.set(null);
    }

    @Test
    public void strippedDumpIsUploadedOnlyWithTheSwitchOn() throws Exception {
        File dump = new File(RuntimeEnvironment.getApplication().getCacheDir(), "oom_ab12.hprof");
        Files.write(dump.toPath(), new byte[4096]);

        SwitchConfigManager.getInstance().updateSwitches(Collections.singletonMap("koom_upload_crash_dump_hprof", "false"));
        HprofUploadHelper.instance.loadSwitchConfigs();
        HprofUploadHelper.instance.upload(dump, OOMHprofUploader.HprofType.STRIPPED);
        assertTrue(server.requests.isEmpty());
        assertTrue(records.isEmpty());
        assertTrue(dump.exists());

        SwitchConfigManager.getInstance().updateSwitches(Collections.singletonMap("koom_upload_crash_dump_hprof", "true"));
        HprofUploadHelper.instance.loadSwitchConfigs();
        HprofUploadHelper.instance.upload(dump, OOMHprofUploader.HprofType.STRIPPED);
        JsonServer.await(() -> records.size() >= 2);

        assertEquals(1, server.requests.size());
        String request = server.requests.get(0);
        assertTrue(request, request.startsWith("POST /rest/log/file/upload"));
        // A zstd frame starts with the magic number 28 B5 2F FD (B5 and FD read as no UTF-8).
        assertTrue(request, request.contains("(\ufffd/\ufffd"));
        assertEquals(2, records.size());
        assertTrue(records.get(0), records.get(0).contains("\"uuid\":\"ab12\"") && records.get(0).contains("\"state\":\"uploading\""));
        assertTrue(records.get(1), records.get(1).startsWith("OOM_HPROF_DUMP=") && records.get(1).contains("\"state\":\"success\""));
        assertFalse(dump.exists());
        assertFalse(new File(dump.getPath() + ".zip").exists());
    }
}
