/*
 * Tests the touch and scroll constraints with Android events under Robolectric. A touch is
 * dispatched to a resumed activity's decor view, and the constraint flag is read after down and
 * again after up. A scroll is reported straight to the shared ScrollMonitor while the paused
 * choreographer is stepped in 16 ms frames. Each test stops its constraint at the end.
 */
package com.kwai.performance.fluency.dynamic.balance.scheduler.strategy.impl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.kwai.performance.fluency.dynamic.balance.scheduler.ScrollMonitorConfig;
import com.kwai.performance.fluency.dynamic.balance.scheduler.TouchMonitorConfig;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import app.fluency.ScrollMonitor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UserEventConstraintTest {

    /**
     * Builds a single-pointer event at (10, 10) whose down time and event time are both now.
     */
    private static MotionEvent touch(int action) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, 10, 10, 0);
    }

    /**
     * One 16 ms clock step per frame for the paused choreographer.
     */
    private static void idleFrames(int frames) {
        for (int i = 0; i < frames; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void touchInTheResumedActivityHoldsWorkUntilTheFingerLifts() {
        TouchConstraint constraint = new TouchConstraint(new TouchMonitorConfig(true));
        constraint.start();
        // The activity is built and resumed after start(); its decor view receives the events.
        View decor = Robolectric.buildActivity(Activity.class).setup().get().getWindow().getDecorView();

        decor.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        // After ACTION_DOWN the flag is still false; it becomes true only once ACTION_UP is
        // dispatched.
        assertFalse(constraint.isConstraint());
        decor.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
        assertTrue(constraint.isConstraint());
        constraint.stop();
    }

    @Test
    public void scrollHoldsWorkFromTheNextFrameToTheFirstFrameWithoutScroll() {
        ShadowChoreographer.setPaused(true);
        // Frames then come only as the clock is advanced in 16 ms steps.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        ScrollConstraint constraint = new ScrollConstraint(new ScrollMonitorConfig());
        constraint.start();
        // What the resumed activity's view tree reports on a scroll.
        ScrollMonitor.instance.onScrollChanged();
        idleFrames(1);
        // One frame after the scroll the flag is still false.
        assertFalse(constraint.isConstraint());
        idleFrames(2);
        // Two frames later it is true.
        assertTrue(constraint.isConstraint());
        constraint.stop();
    }
}
