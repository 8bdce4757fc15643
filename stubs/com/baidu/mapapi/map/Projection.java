// Stands in for the Baidu map SDK (not served by any registry): turns map points into screen points and back,
// at the map's current status (256 * 2^zoom pixels around the world, the target at the screen point).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {
    private final MapStatus status;

    Projection(MapStatus status) {
        this.status = status;
    }

    public LatLng fromScreenLocation(Point point) {
        double degreesPerPixel = 360.0 / (256 * Math.pow(2, status.zoom));
        Point center = status.targetScreen != null ? status.targetScreen : new Point(0, 0);
        return new LatLng(status.target.latitude - (point.y - center.y) * degreesPerPixel,
                status.target.longitude + (point.x - center.x) * degreesPerPixel);
    }
}
