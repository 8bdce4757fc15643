package app.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.registry.FactoryUtils;
import com.velbeno.gifshow.apm.ApmHost;
import com.velbeno.gifshow.log.DefaultLogger;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import testing.IocEntry;
import testing.IocTable;

@RunWith(RobolectricTestRunner.class)
public class AppUsageTrackerTest {

    @After
    public void tearDown() throws Exception {
        RxJavaPlugins.reset();
        FactoryUtils.setProvider(null);
        // The locator keeps each service it built; drop the event log built here, so that later
        // tests get the one their own table gives.
        IocTable.forget(1261527171);
    }

    @Test
    public void heartbeatEveryTwoMinutesInTheForegroundAndOnceOnGoingToTheBackground() {
        installLogClient();
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        ShadowLog.clear();
        AppUsageTracker tracker = new AppUsageTracker();

        tracker.onForeground();
        clock.advanceTimeBy(5, TimeUnit.MINUTES);
        shadowOf(Looper.getMainLooper()).idle();
        tracker.onBackground();
        clock.advanceTimeBy(5, TimeUnit.MINUTES);
        shadowOf(Looper.getMainLooper()).idle();

        List<String> beats = ShadowLog.getLogsForTag("AnalyticsReporter").stream()
                .map(item -> item.msg).filter(msg -> msg.contains("heart_beat_event")).collect(Collectors.toList());
        assertEquals(3, beats.size());
        assertTrue(beats.get(0).contains("upload_frequency: 120000"));
        assertTrue(beats.get(2).contains("is_switch_background: true"));
        assertEquals(3, tracker.sequence);
    }

    /** The IOC table's entries the tracker reaches (the event log, and the APM host Gson asks), while that table is not in the build. */
    private static void installLogClient() {
        IocEntry.install(1261527171, DefaultLogger::new, -1343064608, ApmHost::new);
    }
}
