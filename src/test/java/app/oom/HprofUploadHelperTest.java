package app.oom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import app.monitor.CommonConfig;
import app.monitor.Logger;
import app.monitor.MonitorEvent;
import app.monitor.MonitorManager;
import app.monitor.MonitorReporter;

import com.kwai.framework.model.router.RouteType;
import com.kwai.performance.stability.oom.monitor.OOMHprofUploader;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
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
import org.robolectric.Shadows;

/** Part 13: a stripped heap dump is compressed and uploaded only when the switch allows it. */
@RunWith(RobolectricTestRunner.class)
public class HprofUploadHelperTest {
    private HttpServer server;
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final List<String> records = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
            }
            // A zstd frame starts with the magic number 28 B5 2F FD.
            boolean zstd = body.toString("ISO-8859-1").contains("\u0028\u00b5\u002f\u00fd");
            requests.add(exchange.getRequestURI().getPath() + (zstd ? " zstd" : ""));
            byte[] reply = "{\"result\":1,\"uploadToken\":\"tk1\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        System.setProperty(RouteType.HOST_SETTING, "http://127.0.0.1:" + server.getAddress().getPort());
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
        server.stop(0);
        System.clearProperty(RouteType.HOST_SETTING);
        MonitorManager.monitorHolder.set(null);
    }

    @Test
    public void strippedDumpIsUploadedOnlyWithTheSwitchOn() throws Exception {
        File dump = new File(RuntimeEnvironment.getApplication().getCacheDir(), "oom_ab12.hprof");
        Files.write(dump.toPath(), new byte[4096]);

        SwitchConfigManager.getInstance().updateSwitches(Collections.singletonMap("koom_upload_crash_dump_hprof", "false"));
        HprofUploadHelper.instance.loadSwitchConfigs();
        HprofUploadHelper.instance.upload(dump, OOMHprofUploader.HprofType.STRIPPED);
        assertTrue(requests.isEmpty());
        assertTrue(records.isEmpty());
        assertTrue(dump.exists());

        SwitchConfigManager.getInstance().updateSwitches(Collections.singletonMap("koom_upload_crash_dump_hprof", "true"));
        HprofUploadHelper.instance.loadSwitchConfigs();
        HprofUploadHelper.instance.upload(dump, OOMHprofUploader.HprofType.STRIPPED);
        for (int i = 0; i < 200 && records.size() < 2; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(List.of("/rest/log/file/upload zstd"), requests);
        assertEquals(2, records.size());
        assertTrue(records.get(0), records.get(0).contains("\"uuid\":\"ab12\"") && records.get(0).contains("\"state\":\"uploading\""));
        assertTrue(records.get(1), records.get(1).startsWith("OOM_HPROF_DUMP=") && records.get(1).contains("\"state\":\"success\""));
        assertFalse(dump.exists());
        assertFalse(new File(dump.getPath() + ".zip").exists());
    }
}
