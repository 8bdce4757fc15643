/*
 * Tests HybridPageTracker on activities registered as the krn_goods page, using a
 * NativePageEventListener to record native page events and a capture for page_monitor reports. One
 * test takes a page through create, two request-finish calls, an interceptor and destroy. It
 * checks the event order and a single success report. The other checks that a failed request is
 * reported as krn-timeout and that a drawn page without thread stages is dropped. State lives in
 * static caches, so setUp seeds the KRN config for the Activity page name and tearDown clears the
 * caches used.
 */
package com.kwai.performance.fluency.page.monitor.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import apiroute.PageConfigHolder;
import app.monitor.MonitorManager;
import app.monitor2.PageTrackerCache;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kwai.performance.fluency.page.monitor.PageMonitor;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import page.PageConfig;
import pagekey.PageKeyResolver;
import yz1.NativePageEventHandler;
import yz1.NativePageEventListener;

import testing.PageReports;

@RunWith(RobolectricTestRunner.class)
public class HybridPageTrackerTest {
    private final List<String> reports = new CopyOnWriteArrayList<>();
    /**
     * Event names in arrival order, checked both as a full list and for the last entry.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private final NativePageEventListener listener = new NativePageEventListener() {
        @Override public void onPageCreated(String pageId) { events.add("created"); }
        @Override public void onConfigReady(String pageId, PageConfigHolder config) {
            // Records the name of the first KRN config, which setUp seeds as krn_goods.
            events.add("config " + config.getKrnConfig().get(0).getName());
        }
        @Override public void onPageDestroy(String pageId) { events.add("destroy"); }
        @Override public void onFinishDraw(String pageId) { events.add("finishDraw"); }
    };

    @Before
    public void setUp() {
        PageReports.start("page_monitor", reports);
        NativePageEventHandler.listeners.add(listener);
        // Keyed by Activity, the same page name the request lists use below.
        PageTrackerCache.krnConfigs.put("Activity", Collections.singletonList(new PageConfig("krn_goods")));
    }

    @After
    public void tearDown() {
        MonitorManager.monitorHolder.set(null);
        NativePageEventHandler.listeners.clear();
        PageTrackerCache.events().clear();
        PageTrackerCache.pageRefs.clear();
        PageTrackerCache.krnConfigs.clear();
        PageTrackerCache.requestFinishPages.clear();
        PageTrackerCache.requestEndPageNames.clear();
    }

    @Test
    public void krnPageRequestEndFinishesDrawAndReportsSuccess() {
        Activity page = krnPage();
        String key = PageKeyResolver.resolveKey(page);
        HybridPageTracker.INSTANCE.onCreate(page);
        // onCreate fires created and then config ready with the seeded config, in that order.
        assertEquals(List.of("created", "config krn_goods"), events);

        PageTrackerCache.requestFinishPages.add("Activity");
        // Both request lists name the page before the request finish is tracked.
        PageTrackerCache.requestEndPageNames.add("Activity");
        HybridPageTracker.INSTANCE.trackRequestFinishFromHybridPage(key);
        // The same key is passed twice; the page is drawn and reported from these calls.
        HybridPageTracker.INSTANCE.trackRequestFinishFromHybridPage(key);

        assertTrue(events.contains("finishDraw"));
        // Only one report results from the two calls.
        assertEquals(1, reports.size());
        JsonObject report = JsonParser.parseString(reports.get(0)).getAsJsonObject();
        assertEquals("success", report.get("resultCode").getAsString());
        // The second call adds no second request end.
        assertEquals(1, report.getAsJsonArray("moments").asList().stream()
                .filter(m -> "OnRequestEnd".equals(m.getAsJsonObject().get("name").getAsString())).count());

        HybridPageTracker.INSTANCE.registerRequestFinishInterceptor(key, () -> true);
        // With an interceptor returning true registered for the key, interceptPageRequestEnd
        // returns true for this URL.
        assertTrue(HybridPageTracker.INSTANCE.interceptPageRequestEnd(key, "https://m/goods"));
        HybridPageTracker.INSTANCE.onDestroy(page);
        // Destroy is the last event recorded.
        assertEquals("destroy", events.get(events.size() - 1));
    }

    @Test
    public void failedRequestIsReportedAndPageWithoutThreadStagesIsDropped() {
        Activity failed = krnPage();
        // Only the failure call is made, with no create or draw before it, and one report follows.
        HybridPageTracker.INSTANCE.trackRequestFailFromHybridPage(PageKeyResolver.resolveKey(failed), "timeout");
        assertEquals(1, reports.size());
        JsonObject report = JsonParser.parseString(reports.get(0)).getAsJsonObject();
        assertEquals("fail", report.get("resultCode").getAsString());
        // The reason is the given text prefixed with krn-.
        assertEquals("krn-timeout", report.get("reason").getAsString());

        // Fail rate is on: a drawn page whose views hold no thread stages is dropped unreported.
        Activity drawn = krnPage();
        String key = PageKeyResolver.resolveKey(drawn);
        // With fail-rate tracking on, this drawn page's views hold no thread stages.
        HybridPageTracker.INSTANCE.trackFinishDrawFromHybridPage(key);
        // The report count stays at 1, so the drawn page added no report.
        assertEquals(1, reports.size());
        // The dropped page is also gone from the page cache.
        assertFalse(PageTrackerCache.pages.containsKey(key));
    }

    /**
     * Builds a resumed activity, starts fail-rate tracking for it and registers it under
     * krn_goods, so each page matches the seeded KRN config.
     */
    private static Activity krnPage() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        FailRateTracker.INSTANCE.onInit(page);
        PageMonitor.registerPageInfo(page, "krn_goods");
        return page;
    }
}
