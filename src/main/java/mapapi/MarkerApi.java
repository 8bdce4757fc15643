package mapapi;

/**
 * A marker on a map.
 */
public interface MarkerApi extends OverlayApi {
}
