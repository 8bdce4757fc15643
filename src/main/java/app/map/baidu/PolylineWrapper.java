package app.map.baidu;

import com.baidu.mapapi.map.Polyline;

/**
 * A polyline on a map, backed by the Baidu SDK.
 */
public class PolylineWrapper extends OverlayWrapper {
    public PolylineWrapper(Polyline polyline) {
        super(polyline);
    }
}
