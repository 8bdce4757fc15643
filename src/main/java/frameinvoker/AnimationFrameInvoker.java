package frameinvoker;

/**
 * Runs one animation's frame (API 24 and up) for the animation monitor's throttled frame loop.
 */
public interface AnimationFrameInvoker {

    void doAnimationFrame(Object callback, long frameTime);
}
