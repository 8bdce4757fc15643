/*
 * Callback for a tab page's enabled-state changes and its size changes in width and height.
 */
package live.gzone.tab;

public interface TabPageCallback {
    void onEnabledChanged(boolean change);

    void onSizeChanged(int width, int height);
}
