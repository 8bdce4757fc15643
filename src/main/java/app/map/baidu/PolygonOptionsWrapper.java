/*
 * Adapts the app's polygon-options interface to the Baidu PolygonOptions held by the base class.
 * Each setter passes its value through and returns this for chaining. The class also holds the
 * point conversion used by the polygon and polyline wrappers.
 */
package app.map.baidu;

import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import mapapi.PolygonOptionsApi;
import mapmodel.LatLngValue;

/**
 * Polygon settings backed by the Baidu SDK.
 */
public class PolygonOptionsWrapper extends OverlayOptionsWrapper implements PolygonOptionsApi {
    public PolygonOptionsWrapper(PolygonOptions options) {
        super(options);
    }

    /**
     * Width and colour are combined into one SDK Stroke.
     */
    @Override
    public PolygonOptionsApi stroke(int width, int color) {
        ((PolygonOptions) overlayOptions).stroke(new Stroke(width, color));
        return this;
    }

    @Override
    public PolygonOptionsApi fillColor(int color) {
        ((PolygonOptions) overlayOptions).fillColor(color);
        return this;
    }

    @Override
    public PolygonOptionsApi points(List<? extends LatLngValue> points) {
        ((PolygonOptions) overlayOptions).points(toLatLngs(points));
        return this;
    }

    /** The SDK points of the given values, in order. */
    static List<LatLng> toLatLngs(List<? extends LatLngValue> points) {
        // The list is sized to the input up front. A null list throws NullPointerException here,
        // and an empty list gives an empty result.
        List<LatLng> latLngs = new ArrayList<>(points.size());
        for (LatLngValue point : points) {
            latLngs.add(new LatLng(point.latitude, point.longitude));
        }
        return latLngs;
    }
}
