package mapapi;

/**
 * Something drawn on a map.
 */
public interface OverlayApi {
    /** Takes the overlay off its map. */
    void remove();

    void setZIndex(int zIndex);
}
