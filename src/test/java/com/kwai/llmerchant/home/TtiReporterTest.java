package com.kwai.llmerchant.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import com.kwai.llmerchant.tabview.LLKrnFragment;
import com.kwai.llmerchant.tabview.TabviewManager;

import java.time.Duration;

import krnrender.RenderTimings;
import launchprefs.TtiPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

/** The home tab's first render after a launch, reported through the listener that the home screen sets. */
@RunWith(RobolectricTestRunner.class)
public class TtiReporterTest {

    private static long logs(String prefix) {
        return ShadowLog.getLogs().stream().filter(l -> l.msg.startsWith(prefix)).count();
    }

    @After
    public void tearDown() {
        LLKrnFragment.timingListener = null;
        LLKrnFragment.globalStartTime = 0;
    }

    /** Stores a launch that allows a TTI report; withInitTimes stores now as each KRN init time, else none. */
    public static void allowReport(long now, boolean withInitTimes) {
        SharedPreferences.Editor editor = TtiPreferences.prefs.edit().putBoolean("canLogTTI", true)
                .putLong("launchMode", 1L).putLong("launchTime", 1L).putLong("launchPreTime", 1L);
        for (String key : new String[]{"krnInitModuleStartTime", "krnInitModuleEndTime", "krnInitStartTime",
                "krnInitEndTime", "kxbInitModuleStartTime", "kxbInitModuleEndTime"}) {
            if (withInitTimes) {
                editor.putLong(key, now);
            } else {
                editor.remove(key);
            }
        }
        editor.commit();
    }

    /** Renders the home tab page once the launch allowed a report; withInitTimes stores the KRN init times. */
    private static void renderHomeTab(boolean withInitTimes) {
        LLKrnFragment.timingListener = new TtiReporter();
        LLKrnFragment.globalStartTime = 0;
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        // 5 s on the elapsed clock keep the stamps taken now positive once they are offset.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        long now = System.currentTimeMillis();
        allowReport(now, withInitTimes);
        LLKrnFragment page = LLKrnFragment.createFragment(TabviewManager.homeUrl);
        activity.getSupportFragmentManager().beginTransaction().add(page, "home").commitNow();
        page.pageTimingListener.onPageResume();
        page.pageTimingListener.onPageStart();
        page.pageTimingListener.onBundleLoaded(now);
        page.pageTimingListener.onRenderFinished(new RenderTimings(10L, 20L));
        page.pageTimingListener.onRenderFinished(new RenderTimings(10L, 20L));
    }

    @Test
    public void theFirstHomeRenderAfterALaunchLogsItsTtiOnce() {
        renderHomeTab(true);
        assertEquals(1, logs("LLMERCHANT_TTI "));
        assertFalse(TtiPreferences.prefs.getBoolean("canLogTTI", true));
    }

    @Test
    public void aTimeOutOfRangeIsLoggedAsAnExceptionInstead() {
        renderHomeTab(false);
        assertEquals(0, logs("LLMERCHANT_TTI "));
        assertEquals(1, logs("LLMERCHANT_TTI_EXCEPTION"));
        assertFalse(TtiPreferences.prefs.getBoolean("canLogTTI", true));
    }
}
