package frameprovider;

/**
 * The animation frame provider that the monitor's proxy hands frame time, commit callbacks and the
 * frame delay to.
 */
public interface FrameProviderDelegate {

    long getFrameTime();

    void postCallback(int callbackType, Runnable action, Object token);

    void setFrameDelay(long delay);
}
