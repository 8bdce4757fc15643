/*
 * Checks a type-7 trace from end to end. The init module runs and launch is marked finished. A
 * saved config with a 1-second limit then lets beginTrace(7) start. TraceInterceptor tags an
 * OkHttp request into the trace, and the monitor's own sampler ends the trace once the limit has
 * passed. The test polls TraceState for up to 8 seconds instead of sleeping a fixed time. It then
 * unzips the written file from the app's external "trace" directory and looks for the request's
 * tag and the end mark.
 */
package com.kwai.performance.fluency.trace.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.velbeno.gifshow.performance.monitor.PerformanceMonitorInitModule;
import com.kwai.performance.fluency.trace.monitor.config.TraceConfigModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.zip.ZipInputStream;

import app.monitor.AppContext;
import launch.LaunchFinishEvent;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TraceMonitorTest {

    /** A KRN trace (type 7) marks OkHttp requests and ends itself after its time limit. */
    @Test
    public void krnTraceMarksRequestsAndEndsAfterTimeLimit() throws Exception {
        // The start modules run once a process, and other tests turn the monitors off afterwards:
        // start this one's again.
        PerformanceMonitorInitModule module = new PerformanceMonitorInitModule();
        module.execute();
        // An identity check that the init registered the singleton monitor itself.
        assertTrue(AppContext.monitors.get(TraceMonitor.class) == TraceMonitor.INSTANCE);
        // Marks launch as finished at the current elapsedRealtime, before the trace is configured
        // and begun.
        module.onLaunchFinish(new LaunchFinishEvent(SystemClock.elapsedRealtime()));
        TraceConfigModel config = new TraceConfigModel();
        config.type = 7;
        config.version = "1";
        config.timeLimit = 1;
        config.onlyCustomTrace = true;
        // Auto upload is off; the trace file is read back locally below.
        config.isAutoUpload = false;
        TraceMonitor.saveConfig(1, config);

        // beginTrace returns true when the type-7 trace starts under the saved config.
        assertTrue(TraceMonitor.beginTrace(7));
        // Turns on the interceptor's static flag before the request is made.
        TraceInterceptor.enabled = true;
        // The second interceptor answers every request with an empty 200 response, so no network
        // call happens and the trace interceptor still sees a completed exchange.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(TraceInterceptor.INSTANCE)
                .addInterceptor(chain -> new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                        .code(200).message("OK").body(ResponseBody.create(null, "")).build())
                .build();
        // close releases the response body.
        client.newCall(new Request.Builder().url("https://a/b").build()).execute().close();

        // The sampler sees the 1 s limit pass (whole seconds, so after 2 s) and ends the trace.
        long deadline = System.currentTimeMillis() + 8000;
        // Polls every 100 ms until the state reaches AFTER_END_TRACE or 8 seconds pass; if the
        // sampler never ends the trace, the assertion below fails.
        while (TraceState.INSTANCE.getState() != TraceState.State.AFTER_END_TRACE && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
        }
        assertEquals(TraceState.State.AFTER_END_TRACE, TraceState.INSTANCE.getState());
        // The trace is stored zipped, so it is unpacked to text before searching it.
        String trace = unzip(new File(RuntimeEnvironment.getApplication().getExternalFilesDir("trace"), "onlinesystrace.trace"));
        assertTrue(trace, trace.contains("tagName=KSOS_URL_https://a/b, timestamp="));
        assertTrue(trace, trace.contains("ENDMARK"));
    }

    /**
     * Reads only the first zip entry and decodes it as UTF-8; read returns -1 at the end of the
     * entry, which stops the loop.
     */
    private static String unzip(File file) throws Exception {
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(file))) {
            zip.getNextEntry();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = zip.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
