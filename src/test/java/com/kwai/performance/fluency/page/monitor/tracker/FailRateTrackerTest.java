package com.kwai.performance.fluency.page.monitor.tracker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.monitor.CommonConfig;
import app.monitor.Logger;
import app.monitor.MonitorEvent;
import app.monitor.MonitorManager;
import app.monitor.MonitorReporter;
import app.monitor2.PageMonitorConfig;
import app.monitor2.PageTrackerCache;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FailRateTrackerTest {
    private final List<String> reports = new CopyOnWriteArrayList<>();

    @After
    public void tearDown() {
        MonitorManager.monitorHolder.set(null);
        PageTrackerCache.events().clear();
    }

    @Test
    public void pageFinishedInOnCreateAndPageWithoutTextAreReportedAsFailures() throws Exception {
        MonitorManager.init(RuntimeEnvironment.getApplication(), new CommonConfig(logger(), reporter()));
        MonitorManager.addMonitorConfig(new PageMonitorConfig());
        FailRateTracker tracker = FailRateTracker.INSTANCE;

        // A page that finishes while it is created.
        Activity closing = Robolectric.buildActivity(Activity.class).create().get();
        closing.finish();
        tracker.onInit(closing);
        tracker.onCreate(closing);
        assertEquals(1, reports.size());
        JsonObject event = JsonParser.parseString(reports.get(0)).getAsJsonObject();
        assertEquals("fail", event.get("resultCode").getAsString());
        assertEquals("abnormal_exit_onCreate", event.get("reason").getAsString());

        // A shown page that draws no text: after its first frame, the backup check reports it.
        Activity empty = Robolectric.buildActivity(Activity.class).setup().get();
        tracker.onInit(empty);
        tracker.onCreate(empty);
        tracker.trackFirstFrameOnActivity(empty);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        for (int i = 0; i < 150 && reports.size() < 2; i++) {
            Thread.sleep(20);
        }
        assertEquals(2, reports.size());
        event = JsonParser.parseString(reports.get(1)).getAsJsonObject();
        assertEquals("has_no_text", event.get("reason").getAsString());
    }

    private MonitorReporter reporter() {
        return new MonitorReporter() {
            @Override public void recordAlert(String message, int code, String extra) {}
            @Override public void recordMessage(String message, int code, String extra) {}
            @Override public void reportEvent(MonitorEvent event) {}
            @Override public void reportExceptions(Map<Integer, ? extends List<String>> exceptionMessages) {}
            @Override public void reportKeyValue(String key, String value, boolean flag) {
                if ("page_monitor".equals(key)) {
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
