/*
 * Checks that the debug-log handler reports a page only when its name is listed in
 * PageMonitorContext.debugInfoPages, and that the stages the page reached go into one JSON report.
 * PageReports.start registers a report sink. Init params are seeded in PageTrackerCache under the
 * page's resolved key. The handler's lifecycle calls are then made in order, from onInit to
 * onCancel. tearDown clears the static monitor holder, the event cache and the debug page list,
 * because all three outlive a single test.
 */
package com.kwai.performance.fluency.page.monitor.tracker.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import app.monitor.MonitorManager;
import app.monitor2.PageTrackerCache;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pagekey.PageKeyResolver;
import pagemonitor.PageMonitorContext;
import pagestage.KrnInitParams;

import testing.PageReports;

@RunWith(RobolectricTestRunner.class)
public class DebugLogHandlerTest {
    /**
     * A CopyOnWriteArrayList, so reports can be appended from another thread while the test reads
     * them.
     */
    private final List<String> reports = new CopyOnWriteArrayList<>();

    @After
    public void tearDown() {
        // Resets static state shared by tests in the same process, so a later test does not see
        // this one's monitor, cached events or debug pages.
        MonitorManager.monitorHolder.set(null);
        PageTrackerCache.events().clear();
        PageMonitorContext.debugInfoPages = null;
    }

    @Test
    public void debugPageIsReportedWithTheStagesItReached() {
        PageReports.start("page_debug_log", reports);
        PageMonitorContext.debugInfoPages = Collections.singletonList("DebugPage");
        DebugLogHandler handler = DebugLogHandler.INSTANCE;

        Activity page = Robolectric.buildActivity(DebugPage.class).setup().get();
        String key = PageKeyResolver.resolveKey(page);
        // The params are cached under the same key that PageKeyResolver gives the page, before any
        // handler call is made.
        PageTrackerCache.events().put(key, new KrnInitParams("DebugPage", key));
        handler.onInit(page);
        // onInit sets the debug flag because the page's name, DebugPage, is the one entry in
        // debugInfoPages.
        assertEquals(true, PageMonitorContext.debugPageFlag);
        handler.onCreate(page);
        handler.onViewCreated(page);
        handler.firstFrameDraw(page);
        // onCancel with "onDestroy" ends the page's tracking, and the single report is checked
        // right after it.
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
        // Still one report: the plain Activity's name is not in debugInfoPages, so its onCancel
        // adds nothing.
        assertEquals(1, reports.size());
    }

    /**
     * An empty Activity whose simple name matches the debugInfoPages entry.
     */
    public static class DebugPage extends Activity {
    }
}
