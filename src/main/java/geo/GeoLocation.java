package geo;

/** A position on earth, as the request parameters send it. */
public final class GeoLocation {

    public final double latitude;

    public final double longitude;

    public GeoLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getLatitudeString() {
        return String.valueOf(latitude);
    }

    public String getLongitudeString() {
        return String.valueOf(longitude);
    }
}
