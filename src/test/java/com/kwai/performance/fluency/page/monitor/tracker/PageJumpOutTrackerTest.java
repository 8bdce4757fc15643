/*
 * Checks that PageJumpOutTracker reports a page destroyed before drawing, with plain objects
 * standing in as pages. Only ShopPage is listed for jump-out checks and sampled at rate 1.0, and
 * its KRN init moments are stored in the page info cache under its key. Both pages go through
 * init, create, view created and destroy. The report work posted to the shared handler runs once
 * its looper is idled. tearDown resets the static config and sample rules.
 */
package com.kwai.performance.fluency.page.monitor.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import app.monitor.HandlerHolder;
import app.monitor.MonitorManager;
import app.monitor2.PageTrackerCache;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import model.PageSampleRule;
import pagekey.PageKeyResolver;
import pagemonitor.PageMonitorContext;
import pagestage.KrnInitCommonParams;
import pagestage.KrnInitParams;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.PageReports;

@RunWith(RobolectricTestRunner.class)
public class PageJumpOutTrackerTest {
    /**
     * The config lists ShopPage and not OtherPage, so only the first should be reported.
     */
    static class ShopPage {
    }

    static class OtherPage {
    }

    /**
     * A plain list is enough, as the reports are produced by idling the handler's looper below.
     */
    private final List<String> reports = new ArrayList<>();

    @After
    public void tearDown() {
        MonitorManager.monitorHolder.set(null);
        PageTrackerCache.sampleRules.clear();
        PageMonitorContext.checkJumpOutPages = null;
    }

    @Test
    public void sampledPageLeftBeforeDrawingIsReportedWithTheStagesItReached() {
        PageReports.start("page_jump_out", reports);
        PageMonitorContext.checkJumpOutPages = Collections.singletonList("ShopPage");
        PageTrackerCache.sampleRules.add(new PageSampleRule("ShopPage", 1.0));
        ShopPage page = new ShopPage();
        OtherPage other = new OtherPage();
        KrnInitParams info = new KrnInitParams("shop", PageKeyResolver.resolveKey(page), false);
        info.getMoments().add(new KrnInitCommonParams("OnInit", 1000));
        info.getMoments().add(new KrnInitCommonParams("OnCreate", 1200));
        info.getMoments().add(new KrnInitCommonParams("OnViewCreated", 1250));
        // Moments at 1000, 1200 and 1250: T-1 runs from OnInit to OnCreate, 200, and T0 from
        // OnCreate to OnViewCreated, 50.
        PageTrackerCache.INSTANCE.getPageInfoMap().put(PageKeyResolver.resolveKey(page), info);

        PageJumpOutTracker tracker = PageJumpOutTracker.INSTANCE;
        for (Object p : new Object[]{page, other}) {
            tracker.onInit(p);
            tracker.onCreate(p);
            tracker.onViewCreated(p);
            tracker.onDestroy(p);
        }
        // The report work is posted to the shared handler, so its looper is idled before the
        // checks.
        shadowOf(HandlerHolder.getHandler().getLooper()).idle();

        // Only the page the config checks is reported, once.
        assertEquals(1, reports.size());
        JsonObject event = JsonParser.parseString(reports.get(0)).getAsJsonObject();
        // The stage names reached are joined with a bar; no draw moment was added.
        assertEquals("T-1|T0", event.get("pageLaunchStageName").getAsString());
        assertEquals("onDestroy", event.get("cancelReason").getAsString());
        assertEquals(1, event.get("resultCode").getAsInt());
        assertEquals("shop", event.get("pageName").getAsString());
        assertEquals(200, event.get("pageTimeT_1").getAsLong());
        assertEquals(50, event.get("pageTimeT0").getAsLong());
        // T1 is 0, as no moment after OnViewCreated exists.
        assertEquals(0, event.get("pageTimeT1").getAsLong());
        // After the report, the page no longer qualifies for a jump-out event.
        assertFalse(tracker.enableJumpOutEvent(PageKeyResolver.resolveKey(page)));
    }
}
