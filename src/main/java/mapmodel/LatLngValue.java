package mapmodel;

/**
 * A point of the app's map API, in the map SDK's coordinate type.
 */
public class LatLngValue {
    public final double latitude;

    public final double longitude;

    public LatLngValue(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
