package mapmodel;

/**
 * A rectangle of points of the app's map API; a map backend makes them through its Factory.
 */
public interface BoundsValue {

    /** Makes bounds for one map backend. */
    interface Factory {
        /** Takes in the points; build gives the smallest bounds that hold them all. */
        Factory include(java.util.List<LatLngValue> points);

        BoundsValue build();
    }
}
