package mapapi;

/**
 * A marker on a map.
 */
public interface MarkerApi extends OverlayApi {
    /** The marker's id on its map. */
    String getId();

    mapmodel.LatLngValue getPosition();
}
