package mapapi;

/**
 * The settings of a polygon overlay.
 */
public interface PolygonOptionsApi extends OverlayOptionsApi {
    PolygonOptionsApi stroke(int width, int color);

    PolygonOptionsApi fillColor(int color);

    PolygonOptionsApi points(java.util.List<? extends mapmodel.LatLngValue> points);
}
