/*
 * Tests DoFrameConstraint in two ways: with Robolectric's paused choreographer stepped in 16 ms
 * frames, and by feeding frame costs straight in. The first test counts listener calls while
 * started, then checks that stopping stops the shared DoFrameMonitor and the calls. The second
 * walks the constraint flag through a config of true, 4 and 3, using 20 ms and 2 ms frames.
 */
package com.kwai.performance.fluency.dynamic.balance.scheduler.strategy.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kwai.performance.fluency.dynamic.balance.scheduler.DoFrameMonitorConfig;

import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import app.fluency.DoFrameMonitor;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class DoFrameConstraintTest {

    /**
     * Advances the clock one 16 ms frame per step so the paused choreographer delivers one frame
     * each time.
     */
    private static void idleFrames(int frames) {
        for (int i = 0; i < frames; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void eachFrameReportsItsCostUntilStopped() {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        DoFrameConstraint constraint = new DoFrameConstraint(new DoFrameMonitorConfig());
        AtomicInteger cheapFrames = new AtomicInteger();
        constraint.setConstraintListener(() -> {
            cheapFrames.incrementAndGet();
            return Unit.INSTANCE;
        });
        constraint.start();
        idleFrames(10);
        // Only a lower bound of 5 calls in 10 frames is asserted, not an exact count.
        assertTrue(cheapFrames.get() >= 5);

        constraint.stop();
        assertFalse(DoFrameMonitor.instance.isRunning());
        int afterStop = cheapFrames.get();
        idleFrames(10);
        // Ten more frames after stop add no calls.
        assertEquals(afterStop, cheapFrames.get());
    }

    @Test
    public void costlyFramesConstrainUntilTheJankLimit() {
        // Traced below: two 20 ms frames leave the flag false, the third sets it, a fourth clears
        // it, and a 2 ms frame sets it again.
        DoFrameConstraint constraint = new DoFrameConstraint(new DoFrameMonitorConfig(true, 4, 3));
        constraint.onDoFrameCompleted(20);
        constraint.onDoFrameCompleted(20);
        assertFalse(constraint.isConstraint());
        constraint.onDoFrameCompleted(20);
        assertTrue(constraint.isConstraint());
        constraint.onDoFrameCompleted(20);
        assertFalse(constraint.isConstraint());
        constraint.onDoFrameCompleted(2);
        assertTrue(constraint.isConstraint());
    }
}
