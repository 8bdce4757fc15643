package com.kwai.performance.fluency.page.monitor.tracker.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import app.monitor.CommonConfig;
import app.monitor.Logger;
import app.monitor.MonitorEvent;
import app.monitor.MonitorManager;
import app.monitor.MonitorReporter;
import app.monitor2.PageMonitorConfig;
import app.monitor2.PageTrackerCache;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pagekey.PageKeyResolver;
import pagemonitor.PageMonitorContext;
import pagestage.KrnInitParams;

@RunWith(RobolectricTestRunner.class)
public class DebugLogHandlerTest {
    private final List<String> reports = new CopyOnWriteArrayList<>();

    @After
    public void tearDown() {
        MonitorManager.monitorHolder.set(null);
        PageTrackerCache.events().clear();
        PageMonitorContext.debugInfoPages = null;
    }

    @Test
    public void debugPageIsReportedWithTheStagesItReached() {
        MonitorManager.init(RuntimeEnvironment.getApplication(), new CommonConfig(logger(), reporter()));
        MonitorManager.addMonitorConfig(new PageMonitorConfig());
        PageMonitorContext.debugInfoPages = Collections.singletonList("DebugPage");
        DebugLogHandler handler = DebugLogHandler.INSTANCE;

        Activity page = Robolectric.buildActivity(DebugPage.class).setup().get();
        String key = PageKeyResolver.resolveKey(page);
        PageTrackerCache.events().put(key, new KrnInitParams("DebugPage", key));
        handler.onInit(page);
        assertEquals(true, PageMonitorContext.debugPageFlag);
        handler.onCreate(page);
        handler.onViewCreated(page);
        handler.firstFrameDraw(page);
        handler.onCancel(page, "onDestroy");

        // create | view | first frame = 1 | 2 | 4; no upload list, so the report is sent at once.
        assertEquals(1, reports.size());
        JsonObject event = JsonParser.parseString(reports.get(0)).getAsJsonObject();
        assertEquals("DebugPage", event.get("pageName").getAsString());
        assertEquals(7, event.get("normalStage").getAsInt());
        assertFalse(event.get("logUploaded").getAsBoolean());

        // A page that is not a debug page is not reported.
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        String otherKey = PageKeyResolver.resolveKey(other);
        PageTrackerCache.events().put(otherKey, new KrnInitParams("Activity", otherKey));
        handler.onInit(other);
        handler.onCreate(other);
        handler.onCancel(other, "onDestroy");
        assertEquals(1, reports.size());
    }

    public static class DebugPage extends Activity {
    }

    private MonitorReporter reporter() {
        return new MonitorReporter() {
            @Override public void recordAlert(String message, int code, String extra) {}
            @Override public void recordMessage(String message, int code, String extra) {}
            @Override public void reportEvent(MonitorEvent event) {}
            @Override public void reportExceptions(Map<Integer, ? extends List<String>> exceptionMessages) {}
            @Override public void reportKeyValue(String key, String value, boolean flag) {
                if ("page_debug_log".equals(key)) {
                    reports.add(value);
                }
            }
            @Override public void recordKeyValue(String key, String value, boolean flag) {}
            @Override public void reportKeyObject(String key, Object value, boolean flag) {}
        };
    }

    private static Logger logger() {
        return new Logger() {
            @Override public int debug(String tag, String msg) { return 1; }
            @Override public int error(String tag, String msg) { return 1; }
            @Override public int info(String tag, String msg) { return 1; }
            @Override public int verbose(String tag, String msg) { return 1; }
            @Override public int warn(String tag, String msg) { return 1; }
        };
    }
}
