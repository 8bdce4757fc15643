/*
 * Adapts a placed Baidu Polygon to the app's PolygonLayer. Each call casts the base overlay to
 * Polygon and reuses PolygonOptionsWrapper's point conversion.
 */
package app.map.baidu;

import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.map.Stroke;

import java.util.List;

import mapapi.PolygonLayer;
import mapmodel.LatLngValue;

/**
 * A polygon on a map, backed by the Baidu SDK.
 */
public class PolygonWrapper extends OverlayWrapper implements PolygonLayer {
    public PolygonWrapper(Polygon polygon) {
        super(polygon);
    }

    @Override
    public void setFillColor(int color) {
        ((Polygon) overlay).setFillColor(color);
    }

    @Override
    public void setPoints(List<? extends LatLngValue> points) {
        ((Polygon) overlay).setPoints(PolygonOptionsWrapper.toLatLngs(points));
    }

    @Override
    public void setStroke(int width, int color) {
        ((Polygon) overlay).setStroke(new Stroke(width, color));
    }

    @Override
    public int getStrokeWidth() {
        Stroke stroke = ((Polygon) overlay).getStroke();
        // A polygon with no stroke set reports width 0, and getStrokeColor below reports colour 0,
        // so "no stroke" and a zero stroke read the same.
        return stroke != null ? stroke.strokeWidth : 0;
    }

    @Override
    public int getStrokeColor() {
        Stroke stroke = ((Polygon) overlay).getStroke();
        return stroke != null ? stroke.color : 0;
    }
}
