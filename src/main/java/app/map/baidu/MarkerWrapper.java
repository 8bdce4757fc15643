package app.map.baidu;

import com.baidu.mapapi.map.Marker;

import mapapi.MarkerApi;

/**
 * A marker on a map, backed by the Baidu SDK.
 */
public class MarkerWrapper extends OverlayWrapper implements MarkerApi {
    public MarkerWrapper(Marker marker) {
        super(marker);
    }
}
