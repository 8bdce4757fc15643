/*
 * Callback reporting a page position and its scroll offset while paging.
 */
package app.navbar;

public interface PageScrollListener {
    void onPageScrolled(int position, float offset);
}
