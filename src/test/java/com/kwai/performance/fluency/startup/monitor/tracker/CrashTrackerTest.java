/*
 * Checks that CrashTracker, once installed at application pre-create, records the first uncaught
 * throwable that is not ignored as the startup's CRASH event and finish reason. It must also hand
 * every throwable on to the handler it replaced. setUp installs a recording default handler before
 * the tracker replaces it, so passedOn shows what was forwarded. setUp and tearDown both reset the
 * static StartupMonitor track, and tearDown restores the process's original handler.
 */
package com.kwai.performance.fluency.startup.monitor.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.kwai.performance.fluency.startup.monitor.StartupMonitorConfig;
import com.kwai.performance.fluency.startup.monitor.StartupMonitor;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrashTrackerTest {

    /**
     * The process-wide default handler in place before the test, restored in tearDown.
     */
    private Thread.UncaughtExceptionHandler saved;
    private final List<Throwable> passedOn = new ArrayList<>();

    @Before
    public void setUp() {
        saved = Thread.getDefaultUncaughtExceptionHandler();
        // Installed before the tracker starts, so it becomes the previous handler the tracker
        // forwards to.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> passedOn.add(e));
        StartupMonitor.resetTrack();
    }

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(saved);
        StartupMonitor.resetTrack();
    }

    @Test
    public void startupCrashIsRecordedOnceAndPassedOn() {
        StartupMonitorConfig config = new StartupMonitorConfig();
        // Any IllegalStateException is to be skipped by crash recording.
        config.ignoredThrowableInvoker = (t, e) -> e instanceof IllegalStateException;
        CrashTracker tracker = new CrashTracker();
        tracker.init(config);
        tracker.onApplicationPreCreate();
        // The handler that the tracker installed during onApplicationPreCreate.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();

        IllegalStateException ignored = new IllegalStateException("ignored");
        handler.uncaughtException(Thread.currentThread(), ignored);
        // The ignored throwable leaves no CRASH event.
        assertNull(StartupMonitor.getEvent("CRASH"));

        RuntimeException crash = new RuntimeException("boom");
        handler.uncaughtException(Thread.currentThread(), crash);
        assertTrue(StartupMonitor.getEvent("CRASH") instanceof Long);
        // THROWABLE holds the very exception instance that was thrown, not a copy.
        assertSame(crash, StartupMonitor.getEvent("THROWABLE"));
        assertEquals("CRASH", StartupMonitor.getFinishReason());

        // A second crash does not replace the first one recorded.
        handler.uncaughtException(Thread.currentThread(), new RuntimeException("later"));
        assertSame(crash, StartupMonitor.getEvent("THROWABLE"));
        // All three throwables, the ignored one included, reach the previous handler; index 1 is
        // the recorded crash.
        assertEquals(3, passedOn.size());
        assertSame(crash, passedOn.get(1));
    }
}
