/*
 * Listener for enabled and has-more changes, plus a three-flag variant.
 */
package refresh.callback;

public interface StateListener {
    void onStateChanged(boolean enabled, boolean hasMore);
    void onStateChangedWithFlag(boolean enabled, boolean flag, boolean flag2);
}
