/*
 * Drives TimerModule's frame-based task queue under Robolectric's paused Choreographer with 16 ms
 * frames. A task due now runs on the next frame, while a task due far in the future stays queued.
 * onPause stops frame scheduling, so queued work waits until onResume.
 */
package vw1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import app.nsr.config.EngineConfig;

@RunWith(RobolectricTestRunner.class)
public class TimerModuleTest {

    @Test
    public void dueTimerRunsOnNextFrameAndPauseHoldsItUntilResume() {
        // Frames come every 16 ms of the test clock (not back to back), as on a device.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        TimerModule timer = (TimerModule) new EngineConfig(null).getModule("Timer");
        // Creating the module already requests a frame, before any task is queued.
        assertTrue(timer.frameScheduled);
        AtomicInteger runs = new AtomicInteger();
        Runnable tick = runs::incrementAndGet;

        // Due time 0 has already passed, while Long.MAX_VALUE is never reached; that is why
        // exactly one run happens and one task remains.
        timer.taskQueue.add(new TimerModule.ScheduledTask(0, tick));
        timer.taskQueue.add(new TimerModule.ScheduledTask(Long.MAX_VALUE, tick));
        idle();
        assertEquals(1, runs.get());
        assertEquals(1, timer.taskQueue.size());

        timer.onPause();
        assertFalse(timer.frameScheduled);
        // Queued while paused; with no frame scheduled it cannot run, even though it is due.
        timer.taskQueue.add(new TimerModule.ScheduledTask(0, tick));
        idle();
        assertEquals(1, runs.get());

        timer.onResume();
        idle();
        assertEquals(2, runs.get());
    }

    /**
     * 100 ms of test time spans several 16 ms frames, so anything due gets a frame to run in.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
