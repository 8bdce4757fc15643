package mapmodel;

/**
 * A tapped point of interest: its name, position and id.
 */
public class PoiValue {
    public final String name;

    public final LatLngValue position;

    public final String uid;

    public PoiValue(String name, LatLngValue position, String uid) {
        this.name = name;
        this.position = position;
        this.uid = uid;
    }
}
