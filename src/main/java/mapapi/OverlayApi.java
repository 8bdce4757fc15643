package mapapi;

/**
 * Something drawn on a map.
 */
public interface OverlayApi {
}
