/*
 * Callback reporting a scroll change as a float distance and a direction flag.
 */
package live.gzone.tab;

public interface ScrollListener {
    void onScrollChanged(float dy, boolean down);
}
