/*
 * Scrollable target that can scroll to coordinates, take a position and stop.
 */
package app.atlas;

public interface ScrollController {
    void scrollTo(int x, int y);

    void setPosition(int position);

    void stop();
}
