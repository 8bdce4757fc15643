package app.map.baidu;

import com.baidu.mapapi.map.PolygonOptions;

import mapapi.PolygonOptionsApi;

/**
 * Polygon settings backed by the Baidu SDK.
 */
public class PolygonOptionsWrapper extends OverlayOptionsWrapper implements PolygonOptionsApi {
    public PolygonOptionsWrapper(PolygonOptions options) {
        super(options);
    }
}
