package com.kwai.library.widget.map;

/**
 * How the user's location is drawn on a map.
 */
public interface IMyLocationConfiguration {

    /** Whether the map stays put, follows the location, or follows it and turns with the compass. */
    enum LocationMode {
        NORMAL,
        FOLLOWING,
        COMPASS
    }
}
