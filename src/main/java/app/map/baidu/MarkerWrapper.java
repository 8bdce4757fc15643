/*
 * Exposes a placed Baidu Marker through the app's MarkerApi, with removal and z-index inherited
 * from OverlayWrapper.
 */
package app.map.baidu;

import com.baidu.mapapi.map.Marker;

import com.baidu.mapapi.model.LatLng;

import mapapi.MarkerApi;
import mapmodel.LatLngValue;

/**
 * A marker on a map, backed by the Baidu SDK.
 */
public class MarkerWrapper extends OverlayWrapper implements MarkerApi {
    public MarkerWrapper(Marker marker) {
        super(marker);
    }

    @Override
    public String getId() {
        return overlay.getId();
    }

    @Override
    public LatLngValue getPosition() {
        LatLng position = ((Marker) overlay).getPosition();
        // A new value is built on each call from the two doubles, so it does not follow later
        // marker moves.
        return new LatLngValue(position.latitude, position.longitude);
    }
}
