/*
 * Adapts the app's marker-options interface to the Baidu MarkerOptions held by the base class. It
 * turns the app's coordinate value into an SDK LatLng.
 */
package app.map.baidu;

import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import mapmodel.LatLngValue;

import com.kwai.library.widget.map.IMarkerOptions;

/**
 * Marker settings backed by the Baidu SDK.
 */
public class MarkerOptionsWrapper extends OverlayOptionsWrapper implements IMarkerOptions {
    public MarkerOptionsWrapper(MarkerOptions options) {
        super(options);
    }

    @Override
    public IMarkerOptions position(LatLngValue position) {
        ((MarkerOptions) overlayOptions).position(new LatLng(position.latitude, position.longitude));
        // Returns itself so setting calls can chain.
        return this;
    }
}
