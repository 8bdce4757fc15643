// Stands in for the Baidu map SDK (not served by any registry): where the map looks (target, zoom, rotation,
// overlook, the target's screen point and the visible bounds).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatus {
    public final float rotate;
    public final LatLng target;
    public final float overlook;
    public final float zoom;
    public final Point targetScreen;
    public final LatLngBounds bound;

    MapStatus(float rotate, LatLng target, float overlook, float zoom, Point targetScreen, LatLngBounds bound) {
        this.rotate = rotate;
        this.target = target;
        this.overlook = overlook;
        this.zoom = zoom;
        this.targetScreen = targetScreen;
        this.bound = bound;
    }

    public static final class Builder {
        private float rotate;
        private LatLng target = new LatLng(39.914935, 116.403119);
        private float overlook;
        private float zoom = 12f;
        private Point targetScreen;

        public Builder() {
        }

        public Builder(MapStatus status) {
            rotate = status.rotate;
            target = status.target;
            overlook = status.overlook;
            zoom = status.zoom;
            targetScreen = status.targetScreen;
        }

        public Builder rotate(float rotate) {
            this.rotate = rotate;
            return this;
        }

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder overlook(float overlook) {
            this.overlook = overlook;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public Builder targetScreen(Point targetScreen) {
            this.targetScreen = targetScreen;
            return this;
        }

        /** The bounds span 360 / 2^zoom degrees of longitude around the target, half that in latitude. */
        public MapStatus build() {
            // The bound here comes from target and zoom alone, ignoring rotation, overlook and the
            // view's size, unlike the SDK, whose bound is the area the map view shows.
            double span = 360.0 / Math.pow(2, zoom);
            LatLngBounds bound = target == null ? null : new LatLngBounds.Builder()
                    .include(new LatLng(target.latitude + span / 4, target.longitude + span / 2))
                    .include(new LatLng(target.latitude - span / 4, target.longitude - span / 2))
                    .build();
            return new MapStatus(rotate, target, overlook, zoom, targetScreen, bound);
        }
    }
}
