/*
 * Supplies a value for a point in an animation: computeValue copies the frame range, values and
 * progress into one FrameInfo and passes it to getValue. By default getValue ignores that data and
 * returns the fixed value given at construction.
 */
package app.animation;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

public class KeyframeAnimation<T> {
    public final FrameInfo<T> frameInfo;

    public BaseKeyframeAnimation<?, ?> keyframes;

    public T value;

    public KeyframeAnimation() {
        this.frameInfo = new FrameInfo<>();
        this.value = null;
    }

    /**
     * The same FrameInfo object is overwritten on every call, so a getValue override that keeps it
     * will see the fields of a later call.
     */
    public final T computeValue(float startFrame, float endFrame, T startValue, T endValue, float startProgress, float endProgress, float progress) {
        FrameInfo<T> frameInfo = this.frameInfo;
        frameInfo.startFrame = startFrame;
        frameInfo.endFrame = endFrame;
        frameInfo.startValue = startValue;
        frameInfo.endValue = endValue;
        frameInfo.startProgress = startProgress;
        frameInfo.endProgress = endProgress;
        frameInfo.progress = progress;
        return getValue(frameInfo);
    }

    public T getValue(FrameInfo<T> frameInfo) {
        return this.value;
    }

    public final void setKeyframes(BaseKeyframeAnimation<?, ?> baseKeyframeAnimation) {
        this.keyframes = baseKeyframeAnimation;
    }

    public KeyframeAnimation(T value) {
        this.frameInfo = new FrameInfo<>();
        this.value = null;
        this.value = value;
    }
}
