/*
 * Checks what FailRateTracker reports through a page_monitor report capture. In the first test, an
 * activity that finishes during creation gets an immediate fail report with reason
 * abnormal_exit_onCreate. An activity that shows no text gets a has_no_text report after its first
 * frame and a delayed check. The second test asks for a fragment's first frame before its view
 * exists and checks that OnFirstFrameDraw is still recorded. tearDown clears the shared monitor
 * holder and page event cache used by the singleton tracker.
 */
package com.kwai.performance.fluency.page.monitor.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.monitor.MonitorManager;
import app.monitor2.PageTrackerCache;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import model.PageDurationCalculator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pagekey.PageKeyResolver;

import testing.PageReports;

@RunWith(RobolectricTestRunner.class)
public class FailRateTrackerTest {
    /**
     * A thread-safe list, as reports may arrive off the test thread, which the polling loop below
     * waits for.
     */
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
        // Calling finish() before onInit and onCreate means the tracker sees a finishing activity
        // in onCreate, and the report is already there on the next line.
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
        // The idle runs the first-frame callback, and then four seconds of clock time let the
        // delayed backup check run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Polls up to 150 times at 20 ms, about 3 s, for the second report to arrive.
        for (int i = 0; i < 150 && reports.size() < 2; i++) {
            Thread.sleep(20);
        }
        assertEquals(2, reports.size());
        event = JsonParser.parseString(reports.get(1)).getAsJsonObject();
        assertEquals("has_no_text", event.get("reason").getAsString());
    }

    @Test
    public void fragmentAskedForItsFirstFrameBeforeItIsShownIsTrackedOnceShown() {
        PageReports.start("page_monitor", reports);
        FailRateTracker tracker = FailRateTracker.INSTANCE;
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "page").commitNow();
        tracker.onInit(fragment);
        // Asked before the page is really shown: nothing is attached yet.
        tracker.trackFirstFrameOnFragment(fragment);
        // Only after this call and an idle is OnFirstFrameDraw checked non-zero, read from the
        // event cache under the fragment's resolved page key.
        tracker.trackDoInitAfterViewCreated(fragment, false, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(0L, PageDurationCalculator.getTime(
                PageTrackerCache.events().get(PageKeyResolver.resolveKey(fragment)), "OnFirstFrameDraw"));
    }
}
