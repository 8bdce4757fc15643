package mapapi;

/**
 * Turns map points into screen points and back.
 */
public interface ProjectionApi {
    mapmodel.LatLngValue fromScreenLocation(android.graphics.Point point);
}
