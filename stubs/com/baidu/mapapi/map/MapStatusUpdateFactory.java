// Stands in for the Baidu map SDK (not served by any registry): the status changes a map can be given: a new
// status, a zoom level, a new target, a scroll by screen pixels, or bounds to fit (padding in pixels).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdateFactory {
    private MapStatusUpdateFactory() {
    }

    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(current -> status);
    }

    public static MapStatusUpdate zoomTo(float zoom) {
        return new MapStatusUpdate(current -> new MapStatus.Builder(current).zoom(zoom).build());
    }

    public static MapStatusUpdate newLatLng(LatLng target) {
        return new MapStatusUpdate(current -> new MapStatus.Builder(current).target(target).build());
    }

    /** One screen pixel is taken as 360 / (256 * 2^zoom) degrees. */
    public static MapStatusUpdate scrollBy(int x, int y) {
        return new MapStatusUpdate(current -> {
            double degreesPerPixel = 360.0 / (256 * Math.pow(2, current.zoom));
            LatLng target = new LatLng(current.target.latitude - y * degreesPerPixel, current.target.longitude + x * degreesPerPixel);
            return new MapStatus.Builder(current).target(target).build();
        });
    }

    public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        return new MapStatusUpdate(current -> {
            double span = Math.max(bounds.northeast.longitude - bounds.southwest.longitude,
                    2 * (bounds.northeast.latitude - bounds.southwest.latitude));
            float zoom = span <= 0 ? current.zoom : (float) (Math.log(360.0 / span) / Math.log(2));
            return new MapStatus.Builder(current).target(bounds.getCenter()).zoom(zoom).build();
        });
    }
}
