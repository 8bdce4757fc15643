/*
 * Checks that LogTracker.createStartupEvent gathers what other trackers stamped into a cold-start
 * event. These stamps are the premain time from the config's startTimeProvider, the feed request
 * start and end times, and a business stamp. measureTimeMillis gives 0 when the end time is null
 * and the difference otherwise. The static track is reset before and after each test, so stamps
 * from other tests do not leak in.
 */
package com.kwai.performance.fluency.startup.monitor.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.kwai.performance.fluency.startup.monitor.StartupMonitor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import startup.PageTrackerCache;
import startup.StartupEvent;

@RunWith(RobolectricTestRunner.class)
public class LogTrackerTest {

    @Before
    public void setUp() {
        StartupMonitor.resetTrack();
    }

    @After
    public void tearDown() {
        StartupMonitor.resetTrack();
    }

    @Test
    public void coldStartEventCollectsTheTrackersStamps() {
        PageTrackerCache config = new PageTrackerCache();
        // A fixed start time, so that premainTime can be asserted as exactly 100.
        config.startTimeProvider = () -> 100L;
        PremainTracker premain = new PremainTracker();
        premain.init(config);
        premain.onApplicationPreAttachContext();
        // false goes to both feed calls; their times come back as networkFeedPreRequestTime and
        // networkFeedPostRequestTime.
        FeedTracker.onFeedRequestStart(false);
        FeedTracker.onFeedRequestSuccess(false);
        new BusinessTracker().trackEvent("HOME_SHOWN", 7L);

        LogTracker tracker = new LogTracker();
        tracker.init(config);
        StartupEvent event = tracker.createStartupEvent();

        assertEquals("COLD", event.mode);
        assertEquals(Long.valueOf(100L), event.premainTime);
        // A null end time gives 0.
        assertEquals(0L, tracker.measureTimeMillis(event.networkFeedPreRequestTime, null));
        assertEquals(event.networkFeedPostRequestTime - event.networkFeedPreRequestTime,
                tracker.measureTimeMillis(event.networkFeedPreRequestTime, event.networkFeedPostRequestTime));
        assertEquals(7L, event.business.get("HOME_SHOWN"));
        // No crash was tracked, so crashTime stays null.
        assertNull(event.crashTime);
    }
}
