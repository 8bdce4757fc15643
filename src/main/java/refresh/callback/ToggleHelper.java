/*
 * Maps a three-flag call onto StateListener.onStateChanged, passing enabled and hasMore.
 */
package refresh.callback;

public final class ToggleHelper {
    // 第二个布尔参数不会被转发
    public static void dispatch(StateListener listener, boolean enabled, boolean unused, boolean hasMore) {
        listener.onStateChanged(enabled, hasMore);
    }
}
