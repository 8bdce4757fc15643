/*
 * Decides from successive move samples whether a drag is a sustained horizontal swipe. onMove
 * waits until movement exceeds the touch slop, then smooths the velocity. It latches cancelled on
 * a reversal, on mostly vertical travel, on horizontal travel below a time-scaled bound, or on a
 * heading change too far from the first velocity. Once cancelled, samples are ignored until reset
 * clears everything for the next gesture.
 */
package ui.search;

import android.view.ViewConfiguration;

import com.kwai.robust.PatchProxy;

import env.AppEnvironment;

public class TouchGestureTracker {

    /**
     * -1 in lastX and lastY marks that no sample has arrived yet.
     */
    public float lastX = -1;
    public float lastY = -1;
    public float downX = -1;
    public float downY = -1;
    public float velocityX;
    public float velocityY;
    public float prevVelocityX;
    public float prevVelocityY;

    public long downTime;
    public long lastTime;
    public boolean scrolling = false;
    public boolean cancelled = false;

    /**
     * The constructor divides its argument by 1000, e.g. 300 becomes 0.3 pixels per millisecond.
     */
    public float timeScale = 300f;

    /**
     * Ramps the travel bound up over the first tap-timeout period after tracking begins.
     */
    public float tapTimeout;

    public float touchSlop = 10;

    /**
     * Number of sub-pixel samples merged into the current last point.
     */
    public int sampleCount = 1;

    public TouchGestureTracker(float timeScale) {
        if (PatchProxy.applyVoidFloat(TouchGestureTracker.class, "1", this, timeScale)) {
            return;
        }

        this.tapTimeout = ViewConfiguration.getTapTimeout();
        this.timeScale = timeScale / 1000f;
        // The system's scaled touch slop replaces the default of 10.
        this.touchSlop = ViewConfiguration.get(AppEnvironment.appContext).getScaledTouchSlop();
    }

    public void reset() {
        lastY = lastX = downY = downX = -1;
        velocityY = velocityX = prevVelocityY = prevVelocityX = 0;
        scrolling = false;
        cancelled = false;
        lastTime = downTime = 0;
        sampleCount = 1;
    }

    public void onMove(float x, float y, long time) {
        if (PatchProxy.isSupport(TouchGestureTracker.class) && PatchProxy.applyVoidThreeRefs(x, y, time, this, TouchGestureTracker.class, "2")) {
            return;
        }

        // A repeated timestamp is ignored, which also keeps the time differences below from being
        // zero.
        if (time == lastTime) {
            return;
        }

        if (cancelled) {
            return;
        }

        if (!scrolling) {

            if (lastX == -1 && lastY == -1) {
                // first sample
                lastX = x;
                lastY = y;
                lastTime = time;
            } else {

                //arriving at touch slop, begin tracking
                double intervalDistance = Math.hypot(x - lastX, y - lastY);
                // The first move beyond the slop sets the initial velocity, which is kept as the
                // reference for the heading test, and the start point for the travel checks.
                if (intervalDistance > touchSlop) {
                    velocityX = (x - lastX) / (time - lastTime) / timeScale;
                    velocityY = (y - lastY) / (time - lastTime) / timeScale;
                    lastTime = time;
                    lastX = x;
                    lastY = y;
                    scrolling = true;
                    prevVelocityX = velocityX;
                    prevVelocityY = velocityY;
                    downTime = time;
                    downX = x;
                    downY = y;
                }
            }
        } else {

            // movements under 1px are averaged into the last sample
            double intervalDistance = Math.hypot(x - lastX, y - lastY);
            float misTouchRange = 1;
            if (intervalDistance < misTouchRange) {
                // Weighted running average, e.g. lastX 100, x 100.5 and sampleCount 1 give 100.25,
                // and the count becomes 2.
                lastX = (lastX * sampleCount + x) / (sampleCount + 1);
                lastY = (lastY * sampleCount + y) / (sampleCount + 1);
                lastTime = (long) (lastTime * (sampleCount / (sampleCount + 1f)) + time / (sampleCount + 1f));
                sampleCount++;
                return;
            } else {
                sampleCount = 1;

                float velocityX = (x - lastX) / (time - lastTime) / timeScale;
                float velocityY = (y - lastY) / (time - lastTime) / timeScale;

                // A dot product of zero or less with the smoothed velocity means a reversal or a
                // right-angle turn; this cancels unless the new horizontal velocity is zero.
                if (this.velocityX * velocityX + this.velocityY * velocityY <= 0 && velocityX != 0) {
                    cancelled = true;
                    return;
                }

                // Smooths by averaging the old velocity with the new sample's velocity.
                this.velocityX = (this.velocityX + velocityX) / 2;
                this.velocityY = (this.velocityY + velocityY) / 2;
            }

            lastTime = time;
            lastX = x;
            lastY = y;
            float unbalance = 1.0f;
            if (tapTimeout != 0) {
                // For example, 50 ms into a 100 ms tap timeout gives 0.5, so the bound is scaled
                // by 0.25.
                unbalance = Math.min(1, (time - downTime) / tapTimeout);
            }
            // the horizontal travel since tracking began is compared with a bound scaled by the elapsed time
            if (this.velocityX > 0) {
                // With timeScale 0.3, 200 ms since tracking began and unbalance 1, the bound is 60
                // px; a rightward swipe cancels unless it has gone more than 60 px.
                cancelled = x - downX <= timeScale * (time - downTime) * unbalance * unbalance;

            } else if (this.velocityX < 0) {
                cancelled = x - downX >= -timeScale * (time - downTime) * unbalance * unbalance;
            } else {
                cancelled = true;
                return;
            }

            // mostly vertical movement cancels
            if (Math.abs(y - downY) > timeScale * (time - downTime) && Math.abs(y - downY) > Math.abs(x - downX)) {
                // Needs both vertical travel beyond the time bound and vertical travel larger than
                // horizontal travel.
                cancelled = true;
            }

            // direction turned by more than 45 degrees from the initial velocity cancels
            float theta = (this.velocityX * prevVelocityX + this.velocityY * prevVelocityY);
            // The test compares squared cosine with one half, cancelling when 2·dot² <
            // |v|²·|prev|². For prev (1,0) and v (1,1), 2 is not less than 2, so exactly 45° is
            // kept. Squaring drops the sign, so this test alone lets a reversed heading pass.
            float lengthAddTheta = 2 * theta * theta;
            float lengthAddTheta1 = (this.velocityX * this.velocityX + this.velocityY * this.velocityY);
            float lengthAddTheta2 = (prevVelocityX * prevVelocityX + prevVelocityY * prevVelocityY);
            if (lengthAddTheta < lengthAddTheta1 * lengthAddTheta2) {
                cancelled = true;
            }
        }

    }
}
