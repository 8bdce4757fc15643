/*
 * Runs PerformanceMonitorInitModule as a first boot would and checks three effects. MonitorConfig
 * reports the channel, model and device id. StartupMonitor is registered in AppContext and writes
 * feed start-up events to the PerfMonitor log. Page trackers record the lifecycle moments of an
 * attached fragment. The test keeps that order: the module runs first, then the tracker hook, then
 * the fragment attach.
 */
package com.velbeno.gifshow.performance.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.kwai.performance.fluency.startup.monitor.StartupMonitor;
import com.kwai.performance.fluency.startup.monitor.tracker.FeedTracker;
import com.velbeno.gifshow.bottom.sheet.BottomSheetFragment;

import java.util.ArrayList;
import java.util.List;

import app.monitor.AppContext;
import app.monitor.MonitorConfig;
import app.monitor.MonitorManager;
import app.monitor2.PageTrackerCache;
import pagekey.PageKeyResolver;
import pagestage.KrnInitCommonParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PerformanceMonitorInitModuleTest {

    /** The app's facts reach the monitors, the start-up record is reported, and a page's life reaches the page trackers. */
    @Test
    public void monitorsGetTheAppFactsTheStartupRecordAndPageLives() throws Exception {
        // The start modules run once a process: start the monitors as the first boot does.
        MonitorManager.monitorHolder.set(null);
        // execute() is what fills MonitorConfig and AppContext.monitors, both checked right after.
        new PerformanceMonitorInitModule().execute();
        assertEquals("DEFAULT", MonitorConfig.getChannel());
        assertEquals(Build.MODEL, MonitorConfig.getModel());
        assertNotNull(MonitorConfig.getDeviceId());

        assertSame(StartupMonitor.INSTANCE, AppContext.monitors.get(StartupMonitor.class));
        // Reports a feed request success with false as the argument. The resulting event may reach
        // the log after the call returns, so the loop below polls.
        FeedTracker.onRalveTixRequestSuccess(false);
        // Polls every 50 ms for up to five seconds until a startupEvent line appears; the
        // assertion after the loop then requires that line to name FEED_COVER_REQUEST_SUCCESS.
        long deadline = System.currentTimeMillis() + 5000;
        while (ShadowLog.getLogsForTag("PerfMonitor").stream().noneMatch(l -> l.msg.startsWith("startupEvent "))
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        assertTrue(ShadowLog.getLogsForTag("PerfMonitor").stream()
                .anyMatch(l -> l.msg.startsWith("startupEvent ") && l.msg.contains("FEED_COVER_REQUEST_SUCCESS")));

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BottomSheetFragment sheet = new BottomSheetFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, sheet, "sheet").commitNow();
        List<String> moments = new ArrayList<>();
        // The sheet's page key selects its tracker entry, whose moments are gathered by name.
        // containsAll allows extra moments in any order, and the assertion message prints the full
        // list on failure.
        for (KrnInitCommonParams moment : PageTrackerCache.events().get(PageKeyResolver.resolveKey(sheet)).getMoments()) {
            moments.add(moment.name);
        }
        assertTrue(moments.toString(), moments.containsAll(List.of("OnInit", "OnCreate", "OnViewCreated")));
    }
}
