package app.animation;

/**
 * The frame that KeyframeAnimation.getValue computes a value for: the keyframe's start and end
 * (frame, value, progress) and the current progress.
 */
public class FrameInfo<T> {
    public float startFrame;
    public float endFrame;
    public T startValue;
    public T endValue;
    public float startProgress;
    public float endProgress;
    public float progress;
}
