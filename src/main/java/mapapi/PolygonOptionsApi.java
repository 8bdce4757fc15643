package mapapi;

/**
 * The settings of a polygon overlay.
 */
public interface PolygonOptionsApi extends OverlayOptionsApi {
}
