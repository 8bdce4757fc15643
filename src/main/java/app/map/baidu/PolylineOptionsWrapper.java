/*
 * Adapts the app's polyline-options interface to the Baidu PolylineOptions held by the base class.
 * Each setter forwards one value and returns this, so settings chain, as in
 * color(c).width(w).points(list).
 */
package app.map.baidu;

import com.baidu.mapapi.map.PolylineOptions;

import java.util.List;

import mapapi.PolylineOptionsApi;
import mapmodel.LatLngValue;

/**
 * Polyline settings backed by the Baidu SDK.
 */
public class PolylineOptionsWrapper extends OverlayOptionsWrapper implements PolylineOptionsApi {
    public PolylineOptionsWrapper(PolylineOptions options) {
        super(options);
    }

    @Override
    public PolylineOptionsApi color(int color) {
        ((PolylineOptions) overlayOptions).color(color);
        return this;
    }

    @Override
    public PolylineOptionsApi width(int width) {
        ((PolylineOptions) overlayOptions).width(width);
        return this;
    }

    @Override
    public PolylineOptionsApi zIndex(int zIndex) {
        ((PolylineOptions) overlayOptions).zIndex(zIndex);
        return this;
    }

    @Override
    public PolylineOptionsApi points(List<? extends LatLngValue> points) {
        ((PolylineOptions) overlayOptions).points(PolygonOptionsWrapper.toLatLngs(points));
        return this;
    }
}
