/*
 * Callback that receives two integer scroll values, x and y.
 */
package ui.search;

public interface ScrollListener {
    void onScroll(int x, int y);
}
