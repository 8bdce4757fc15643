/*
 * Checks the one-time TTI report of MenuSlideKrnFragment by feeding timing events straight to its
 * pageTimingListener. Each logged message starting with "LLMERCHANT_TTI " counts as one report.
 * Permission to report is the "canLogTTI" boolean in TtiPreferences.prefs, and both tests end with
 * it false, whether or not a line was logged. firstRenderTime is static, so the first test resets
 * it to 0 before building its page.
 */
package com.kwai.llmerchant.home.rn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.time.Duration;

import androidx.fragment.app.FragmentActivity;

import krnrender.RenderTimings;
import krntiming.PageTimingCallbacks;

import launchprefs.TtiPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import com.kwai.llmerchant.home.TtiReporterTest;

@RunWith(RobolectricTestRunner.class)
public class MenuSlideTtiReportTest {

    /**
     * Counts the messages ShadowLog captured during the test that carry the TTI prefix.
     */
    private static long ttiEvents() {
        return ShadowLog.getLogs().stream().filter(l -> l.msg.startsWith("LLMERCHANT_TTI ")).count();
    }

    @Test
    public void aPageAskedToReportTtiLogsItOnceWhenEveryTimeIsPositive() {
        MenuSlideKrnFragment.firstRenderTime = 0L;
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        MenuSlideKrnFragment page = MenuSlideKrnFragment.newInstanceFromUri(
                "llmerchant://krn?bundleId=SyvoRaMerchantHome&componentName=Side", true);
        // commitNow attaches the page synchronously, so its listener is ready without idling the
        // looper.
        activity.getSupportFragmentManager().beginTransaction().add(page, "side").commitNow();
        // The report turns wall-clock stamps into elapsed-clock times: 5 s on the elapsed clock keep
        // every stamp taken here positive.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        long now = System.currentTimeMillis();
        TtiReporterTest.allowReport(now, true);

        PageTimingCallbacks listener = page.pageTimingListener;

        listener.onPageResume();
        listener.onPageStart();
        // The error and bundle-loaded stamps are both now, which is positive once the clock has
        // moved 5 s.
        listener.onLoadError(now, null);
        listener.onBundleLoaded(now);
        listener.onRenderFinished(new RenderTimings(10L, 20L));
        // The second render finish repeats the first, and the count of 1 below shows that only one
        // report goes out.
        listener.onRenderFinished(new RenderTimings(10L, 20L));

        assertEquals(1, ttiEvents());
        assertFalse(TtiPreferences.prefs.getBoolean("canLogTTI", true));
    }

    @Test
    public void aNonPositiveTimeUsesUpTheChanceWithoutLogging() {
        // Sets the allowance to true, so this test starts allowed to report whatever earlier tests
        // stored.
        TtiPreferences.prefs.edit().putBoolean("canLogTTI", true).commit();
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        // This page gets none of the first test's setup: no clock advance, no allowReport, and no
        // start, resume or bundle events.
        MenuSlideKrnFragment page = MenuSlideKrnFragment.newInstanceFromUri("llmerchant://krn?bundleId=b", true);
        activity.getSupportFragmentManager().beginTransaction().add(page, "side").commitNow();

        // The render timings match the first test's, so the different outcome comes only from the
        // missing earlier events.
        page.pageTimingListener.onRenderFinished(new RenderTimings(10L, 20L));

        assertEquals(0, ttiEvents());
        assertFalse(TtiPreferences.prefs.getBoolean("canLogTTI", true));
    }
}
