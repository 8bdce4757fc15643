package mapapi;

/**
 * The settings an overlay is made from (MapApi.addOverlay).
 */
public interface OverlayOptionsApi {
}
