package swipeback;

/**
 * Told when the user starts to swipe a page back.
 */
public interface KrnInitParams {
    void onSwipeStarted();
}
