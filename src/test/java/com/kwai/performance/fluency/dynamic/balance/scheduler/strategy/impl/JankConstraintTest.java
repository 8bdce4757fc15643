/*
 * Tests JankConstraint against the shared JankMonitor, first by stepping the paused Robolectric
 * choreographer in 16 ms frames and then by calling doFrame directly. The direct calls pass frame
 * times in nanoseconds. Starting the constraint starts the monitor, and stopping it stops the
 * monitor and any further listener calls.
 */
package com.kwai.performance.fluency.dynamic.balance.scheduler.strategy.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kwai.performance.fluency.dynamic.balance.scheduler.JankMonitorConfig;

import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import app.fluency.JankMonitor;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class JankConstraintTest {

    /**
     * One 16 ms clock step per frame, so the paused choreographer fires once per step.
     */
    private static void idleFrames(int frames) {
        for (int i = 0; i < frames; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void startedMonitorDeliversEveryFrameUntilStopped() {
        // Vsync comes with the clock, every 16 ms, as on a device.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        JankConstraint constraint = new JankConstraint(new JankMonitorConfig(true, 1000, 6, 60));
        AtomicInteger released = new AtomicInteger();
        constraint.setConstraintListener(() -> {
            released.incrementAndGet();
            return Unit.INSTANCE;
        });
        constraint.start();
        // The monitor is shared and static, so its running state reflects this constraint's start.
        assertTrue(JankMonitor.instance.isRunning());

        idleFrames(30);
        // Each frame reposts the callback: six quick frames in a row release the constraint.
        assertTrue(released.get() >= 2);

        constraint.stop();
        // Stopping the constraint also stops the shared monitor.
        assertFalse(JankMonitor.instance.isRunning());
        int afterStop = released.get();
        idleFrames(30);
        // Thirty more frames after stop add no releases.
        assertEquals(afterStop, released.get());
    }

    @Test
    public void slowFrameConstrainsUntilEnoughQuickFrames() {
        JankConstraint constraint = new JankConstraint(new JankMonitorConfig());
        // doFrame takes nanoseconds, so ms converts milliseconds: 100 * ms is a frame at 100 ms.
        long ms = 1_000_000L;
        constraint.doFrame(100 * ms);
        // A single frame sets no constraint.
        assertFalse(constraint.isConstraint());
        for (int i = 1; i <= 5; i++) {
            constraint.doFrame((100 + 16 * i) * ms);
        }
        // Five frames 16 ms apart, at 116 to 180 ms, still leave it unconstrained under the
        // default config.
        assertFalse(constraint.isConstraint());
        constraint.doFrame((100 + 16 * 6) * ms);
        // The sixth such frame, at 196 ms, turns the constraint on.
        assertTrue(constraint.isConstraint());
    }
}
