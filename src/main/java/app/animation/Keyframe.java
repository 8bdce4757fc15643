/*
 * Holds one animation segment: a start and end value of type T, the frame range they cover and an
 * optional interpolator, and maps that frame range onto a 0 to 1 progress scale of a composition.
 * Both progress values are computed lazily and cached in fields, with Float.MIN_VALUE as the
 * not-yet-computed marker; containsProgress builds on both getters to test whether a progress
 * falls in this segment.
 */
package app.animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;

public class Keyframe<T> {
    public Float endFrame;
    public float endProgress = Float.MIN_VALUE;
    public PointF endPoint = null;
    public float endValueFloat = -3.9876458E06F;
    public int endValueInt = 784923401;
    public final float startFrame;
    public float startProgress = Float.MIN_VALUE;
    public PointF startPoint = null;
    public float startValueFloat = -3.9876458E06F;
    public int startValueInt = 784923401;
    public T endValue;
    public final Interpolator interpolator;
    public final LottieComposition composition;
    public final T startValue;

    /**
     * Builds a static keyframe: no composition and no interpolator, so isStatic() is true and the
     * progress range is always 0 to 1.
     */
    public Keyframe(T value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.valueOf(Float.MAX_VALUE);
    }

    /**
     * Start progress plus the segment length as a share of getDuration(), cached after the first
     * call; a null endFrame makes the segment end at 1. Example: startFrame 25, endFrame 50,
     * duration 100 and composition start 0 give 0.25 + 0.25 = 0.5.
     */
    public float getEndProgress() {
        LottieComposition composition = this.composition;
        if (composition == null) {
            return 1.0f;
        }
        if (this.endProgress == Float.MIN_VALUE) {
            if (this.endFrame == null) {
                this.endProgress = 1.0f;
            } else {
                this.endProgress = getStartProgress() + ((this.endFrame.floatValue() - this.startFrame) / composition.getDuration());
            }
        }
        return this.endProgress;
    }

    public float getStartProgress() {
        LottieComposition composition = this.composition;
        if (composition == null) {
            return 0.0f;
        }
        if (this.startProgress == Float.MIN_VALUE) {
            this.startProgress = (this.startFrame - composition.getStartFrame()) / this.composition.getDuration();
        }
        return this.startProgress;
    }

    public boolean isStatic() {
        return this.interpolator == null;
    }

    @Override
    public String toString() {
        return "Keyframe{startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.interpolator + '}';
    }

    /**
     * The range is half-open: with the example range 0.25 to 0.5, a progress of 0.5 falls outside
     * this keyframe.
     */
    public boolean containsProgress(float progress) {
        if (progress >= getStartProgress() && progress < getEndProgress()) {
            return true;
        }
        return false;
    }

    public Keyframe(LottieComposition composition, T startValue, T endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }
}
