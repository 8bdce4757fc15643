/*
 * Sets a polyline overlay's colour, width, z-order and points; each setter returns the options for
 * chaining.
 */
package mapapi;

/**
 * The settings of a polyline overlay.
 */
public interface PolylineOptionsApi extends OverlayOptionsApi {
    PolylineOptionsApi color(int color);

    PolylineOptionsApi width(int width);

    PolylineOptionsApi zIndex(int zIndex);

    PolylineOptionsApi points(java.util.List<? extends mapmodel.LatLngValue> points);
}
