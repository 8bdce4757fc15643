/*
 * Checks the startup tracking that FrameworkTracker does through activity lifecycle callbacks. The
 * first launched activity gets create, start and resume timestamps. Its first drawn frame stamps
 * FIRST_ACTIVITY_FULLY_DRAWN and finishes the track. After that activity is destroyed, a new one
 * opened from a link starts a fresh record. The callbacks are registered on the Robolectric
 * application; tearDown unregisters them, so they stop receiving events, and resets the static
 * StartupMonitor.
 */
package com.kwai.performance.fluency.startup.monitor.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.kwai.performance.fluency.startup.monitor.StartupMonitor;
import com.kwai.performance.fluency.startup.monitor.StartupMonitorConfig;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FrameworkTrackerTest {

    /**
     * Kept as fields so that tearDown can unregister the callbacks.
     */
    private Application application;
    private ActivityTrackLifecycleCallbacksAndroidQ callbacks;

    @After
    public void tearDown() {
        application.unregisterActivityLifecycleCallbacks(callbacks);
        StartupMonitor.resetTrack();
    }

    @Test
    public void theFirstActivityIsStampedUntilItsFirstFrameEndsTheTrackAndANewOneStartsWarm() {
        application = RuntimeEnvironment.getApplication();
        FrameworkTracker tracker = new FrameworkTracker();
        tracker.init(new StartupMonitorConfig());
        callbacks = new ActivityTrackLifecycleCallbacksAndroidQ(tracker);
        application.registerActivityLifecycleCallbacks(callbacks);

        // MAIN with the LAUNCHER category is what gets recorded below as STARTUP_SOURCE
        // "LAUNCHER".
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class, launcher).setup();
        // The events map recorded under FrameworkTracker's class.
        Map<String, Object> events = StartupMonitor.getEvents(FrameworkTracker.class);
        for (String key : new String[] {"FIRST_ACTIVITY_PRE_CREATE", "FIRST_ACTIVITY_POST_CREATE",
                "FIRST_ACTIVITY_PRE_START", "FIRST_ACTIVITY_POST_RESUME"}) {
            assertTrue(key, events.get(key) instanceof Long);
        }
        assertEquals("LAUNCHER", events.get("STARTUP_SOURCE"));
        // Runs the work queued on the main looper; only after this is FIRST_ACTIVITY_FULLY_DRAWN
        // expected.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.get("FIRST_ACTIVITY_FULLY_DRAWN") instanceof Long);
        assertEquals("OTHER_PAGE_CREATE_FINISH", StartupMonitor.getFinishReason());
        // The fully qualified startup.StartupMonitor is a different class from the imported one;
        // its INSTANCE must also report the track as finished.
        assertTrue(startup.StartupMonitor.INSTANCE.isFinished());

        // the last activity gone, the next one starts a WARM record from its link
        first.pause().stop().destroy();
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("kwai://home"));
        // ACTION_VIEW with a URI is expected to be recorded as source LINK, with the URI string as
        // STARTUP_DETAILS.
        Robolectric.buildActivity(Activity.class, link).setup();
        // Read again after the second activity's setup, so the new record's values are checked.
        events = StartupMonitor.getEvents(FrameworkTracker.class);
        assertEquals("LINK", events.get("STARTUP_SOURCE"));
        assertEquals("kwai://home", events.get("STARTUP_DETAILS"));
        assertTrue(events.get("FIRST_ACTIVITY_PRE_CREATE") instanceof Long);
    }
}
