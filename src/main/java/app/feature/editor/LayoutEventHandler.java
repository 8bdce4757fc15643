/*
 * Callbacks for layout setup, position and divider changes, and scrolling.
 */
package app.feature.editor;

public interface LayoutEventHandler {

    void onLayoutInitialized();

    void onLayoutChanged(int left, int top, boolean showBottomDivider);

    void onLayoutScrolled(int dx, int dy);
}
