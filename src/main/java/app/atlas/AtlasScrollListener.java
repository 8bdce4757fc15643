/*
 * Single callback receiving scroll updates fanned out by AtlasPlayerEvents.notifyScrollChanged.
 */
package app.atlas;

public interface AtlasScrollListener {
    void onScrollChanged(int first, int last, boolean from);
}
