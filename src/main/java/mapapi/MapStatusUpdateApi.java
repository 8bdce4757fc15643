package mapapi;

/**
 * A change of a map's status (MapApi.setMapStatus / animateMapStatus).
 */
public interface MapStatusUpdateApi {
}
