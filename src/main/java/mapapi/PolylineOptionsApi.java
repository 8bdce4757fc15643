package mapapi;

/**
 * The settings of a polyline overlay.
 */
public interface PolylineOptionsApi extends OverlayOptionsApi {
}
