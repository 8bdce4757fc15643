/*
 * Callbacks for the start of a scroll and each scroll delta.
 */
package app.feature.editor;

public interface ScrollEventHandler {

    void onScrollStarted();

    void onScrolled(int dx, int dy);
}
