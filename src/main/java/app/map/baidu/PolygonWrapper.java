package app.map.baidu;

import com.baidu.mapapi.map.Polygon;

/**
 * A polygon on a map, backed by the Baidu SDK.
 */
public class PolygonWrapper extends OverlayWrapper {
    public PolygonWrapper(Polygon polygon) {
        super(polygon);
    }
}
