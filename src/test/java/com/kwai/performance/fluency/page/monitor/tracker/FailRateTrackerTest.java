package com.kwai.performance.fluency.page.monitor.tracker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.monitor.MonitorManager;
import app.monitor2.PageTrackerCache;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.PageReports;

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
        PageReports.start("page_monitor", reports);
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
}
