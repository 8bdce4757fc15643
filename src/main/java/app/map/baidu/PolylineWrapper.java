/*
 * Adapts a placed Baidu Polyline to the app's PolylineLayer. Each setter casts the base overlay to
 * Polyline and changes the line in place, with points converted in order by PolygonOptionsWrapper.
 */
package app.map.baidu;

import com.baidu.mapapi.map.Polyline;

import java.util.List;

import mapapi.PolylineLayer;
import mapmodel.LatLngValue;

/**
 * A polyline on a map, backed by the Baidu SDK.
 */
public class PolylineWrapper extends OverlayWrapper implements PolylineLayer {
    public PolylineWrapper(Polyline polyline) {
        super(polyline);
    }

    @Override
    public void setColor(int color) {
        ((Polyline) overlay).setColor(color);
    }

    @Override
    public void setWidth(int width) {
        ((Polyline) overlay).setWidth(width);
    }

    @Override
    public void setPoints(List<? extends LatLngValue> points) {
        ((Polyline) overlay).setPoints(PolygonOptionsWrapper.toLatLngs(points));
    }
}
