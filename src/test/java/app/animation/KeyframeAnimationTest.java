/*
 * Checks two ways a KeyframeAnimation yields a value: a subclass that overrides getValue with
 * linear interpolation, and an instance built around a fixed value. It also checks the progress
 * range of a constant Keyframe and the text form of a default ScaleXY.
 */
package app.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class KeyframeAnimationTest {

    @Test
    public void subclassInterpolatesBetweenKeyframes() {
        KeyframeAnimation<Float> linear = new KeyframeAnimation<Float>() {
            @Override
            public Float getValue(FrameInfo<Float> frame) {
                // t is the share of the keyframe span already covered; with start 0, end 1 and
                // progress 0.5 it is 0.5.
                float t = (frame.progress - frame.startProgress) / (frame.endProgress - frame.startProgress);
                return frame.startValue + (frame.endValue - frame.startValue) * t;
            }
        };
        // The expected 15 is 10 + (20 - 10) * 0.5.
        assertEquals(15f, linear.computeValue(0f, 10f, 10f, 20f, 0f, 1f, 0.5f), 0.0001f);
        // The fixed-value animation ignores the values "a" and "b" and progress 0.3, and returns
        // what it was built with.
        assertEquals("fixed", new KeyframeAnimation<>("fixed").computeValue(0f, 1f, "a", "b", 0f, 1f, 0.3f));
    }

    @Test
    public void constantKeyframeSpansHalfOpenZeroToOne() {
        Keyframe<Integer> keyframe = new Keyframe<>(7);
        assertTrue(keyframe.isStatic());
        assertTrue(keyframe.containsProgress(0f));
        // Progress 1 falls outside a constant keyframe, while 0 falls inside it.
        assertFalse(keyframe.containsProgress(1f));
        assertEquals("1.0x1.0", new ScaleXY().toString());
    }
}
