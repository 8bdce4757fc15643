package mapapi;

/**
 * The user's location shown on a map; made by a LocationDataApiBuilder.
 */
public interface LocationDataApi {

    /** Builds the location data. */
    interface LocationDataApiBuilder {
    }
}
