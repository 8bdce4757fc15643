package app.map.baidu;

import com.baidu.mapapi.map.PolylineOptions;

import mapapi.PolylineOptionsApi;

/**
 * Polyline settings backed by the Baidu SDK.
 */
public class PolylineOptionsWrapper extends OverlayOptionsWrapper implements PolylineOptionsApi {
    public PolylineOptionsWrapper(PolylineOptions options) {
        super(options);
    }
}
