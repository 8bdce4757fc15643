/*
 * Feeds one reporter a run of page-stage network timings around an FMP report, then a destroy-time
 * FMP report. It checks which slow requests are kept, their summed time, and the fields of the
 * krn_page_load_time_fmp event found in the AnalyticsReporter log.
 */
package com.kuaishou.krn.log.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kuaishou.krn.instance.JsFramework;
import com.kuaishou.krn.instance.KrnReactInstance;
import com.kuaishou.krn.model.LaunchModel;
import com.kuaishou.krn.model.LoadingStateTrack;
import com.kwai.async.AsyncThreadFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import metrics.PageMetrics;
import metrics.RenderMetrics;
import page.PageContext;
import org.junit.rules.TestRule;
import testing.KrnReset;

@RunWith(RobolectricTestRunner.class)
public class KrnPageLoadTimeReporterTest {

    @Rule
    public final TestRule krn = KrnReset.started();

    @Test
    public void slowRequestsUntilFmpGoIntoTheDestroyReport() throws Exception {
        // The page gets a launch model, an instance carrying its own loading track, and a render
        // track; the start type NORMAL_BUSINESS_BUNDLE expected in the event comes from these
        // tracks.
        PageContext page = new PageContext(null, new PageContext.Runtime());
        page.launchModel = new LaunchModel("shop", "Orders", "", null);
        KrnReactInstance engine = new KrnReactInstance("shop", JsFramework.REACT, false, null);
        engine.loadingStateTrack = new LoadingStateTrack(LoadingStateTrack.LoadType.NORMAL_BUSINESS_BUNDLE);
        page.setKrnReactInstance(engine);
        page.renderTrack = new LoadingStateTrack(LoadingStateTrack.LoadType.NORMAL_BUSINESS_BUNDLE);
        KrnPageLoadTimeReporter reporter = new KrnPageLoadTimeReporter(1000, 1000, 800, 200, 650);
        reporter.markPageShown();

        // Above the 1000 ms threshold: listed; exactly at it: not.
        reporter.reportPageStage(page, "n/order/list", "", "", "", 5000, 6200);
        // This request takes 6000 - 5000 = 1000, which is not above the threshold.
        reporter.reportPageStage(page, "n/order/count", "", "", "", 5000, 6000);
        reporter.reportFmp(page, new PageMetrics(), new RenderMetrics(), 3400, 1000, FmpReportType.OnFmp);
        // After the FMP report, requests are no longer recorded.
        reporter.reportPageStage(page, "n/order/late", "", "", "", 5000, 9000);
        // Blocks until an empty task submitted to AsyncThreadFactory has run, so reporter work
        // handed to that pool is given time to land before the counts are read.
        AsyncThreadFactory.submit(() -> { }).get();

        assertEquals(1, reporter.networkRequests.size());
        assertEquals("n/order/list", reporter.networkRequests.get(0).requestUrl);
        // Only the list request qualifies, so the sum is 6200 - 5000 = 1200; the late request
        // after FMP adds nothing.
        assertEquals(1200, reporter.requestTimeSum);

        // Clearing the log first means the search below can only find the event logged by the
        // destroy-time report.
        ShadowLog.clear();
        reporter.reportFmp(page, new PageMetrics(), new RenderMetrics(), 3400, 1000, FmpReportType.OnDestroy);
        String event = ShadowLog.getLogsForTag("AnalyticsReporter").stream()
                .map(log -> log.msg).filter(msg -> msg.startsWith("event krn_page_load_time_fmp ")).findFirst().orElse("");
        // The expected total of 2400 equals 3400 minus 1000, the two times handed to reportFmp.
        assertTrue(event, event.contains("\"totalTime\":2400"));
        assertTrue(event, event.contains("\"errFlag\":7"));
        assertTrue(event, event.contains("\"requestUrl\":\"n/order/list\""));
        assertTrue(event, event.contains("\"startType\":\"NORMAL_BUSINESS_BUNDLE\""));
    }
}
