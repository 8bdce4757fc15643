package com.kwai.library.widget.map;

/**
 * The settings of a marker overlay.
 */
public interface IMarkerOptions {
    IMarkerOptions position(mapmodel.LatLngValue position);
}
