/*
 * Presents an SDK MapStatus (zoom, rotation, overlook, target, target screen point and visible
 * bounds) through MapStatusApi, returning 0 or null for each field when no status is held. Target
 * and bounds are converted into LatLngValue and BoundsAdapter objects built fresh on each call.
 * The nested builder collects values in a single SDK MapStatus.Builder and wraps the status it
 * builds, so callers can make a status without using SDK types.
 */
package app.map.baidu;

import android.graphics.Point;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import mapapi.MapStatusApi;
import mapadapter.BoundsAdapter;
import mapmodel.BoundsValue;
import mapmodel.LatLngValue;

public class MapStatusWrapper implements MapStatusApi {
    public MapStatus mapStatus;

    @Override
    public float getZoom() {
        // Zoom, rotate and overlook return 0f for a missing status, the same value as a real zero
        // setting.
        return mapStatus != null ? mapStatus.zoom : 0f;
    }

    @Override
    public float getRotate() {
        return mapStatus != null ? mapStatus.rotate : 0f;
    }

    @Override
    public float getOverlook() {
        return mapStatus != null ? mapStatus.overlook : 0f;
    }

    @Override
    public Point getTargetScreen() {
        // Returns the SDK's own Point object, not a converted copy.
        return mapStatus != null ? mapStatus.targetScreen : null;
    }

    @Override
    public LatLngValue getTarget() {
        MapStatus status = this.mapStatus;
        if (status != null) {
            LatLng latLng = status.target;
            if (latLng != null) {
                return new LatLngValue(latLng.latitude, latLng.longitude);
            }
        }
        return null;
    }

    @Override
    public BoundsValue getBounds() {
        MapStatus status = this.mapStatus;
        if (status != null) {
            LatLngBounds bounds = status.bound;
            if (bounds != null) {
                // getMarkersInBounds in the map wrapper accepts only BoundsAdapter, so these
                // bounds can be fed back to it.
                return new BoundsAdapter(bounds);
            }
        }
        return null;
    }

    public MapStatusWrapper(MapStatus status) {
        mapStatus = status;
    }

    public static class MapStatusBuilder implements MapStatusApiBuilder {
        /**
         * One SDK builder per instance. Every setter writes into it and build reads from it.
         */
        public final MapStatus.Builder builder = new MapStatus.Builder();

        @Override
        public MapStatusApiBuilder setTargetScreen(Point screenPos) {
            builder.targetScreen(screenPos);
            return this;
        }

        @Override
        public MapStatusApiBuilder setOverlook(float overlook) {
            builder.overlook(overlook);
            return this;
        }

        @Override
        public MapStatusApiBuilder setRotate(float rotate) {
            builder.rotate(rotate);
            return this;
        }

        @Override
        public MapStatusApiBuilder setZoom(float zoom) {
            builder.zoom(zoom);
            return this;
        }

        @Override
        public MapStatusApi build() {
            // The SDK's built status is wrapped in a new MapStatusWrapper.
            return new MapStatusWrapper(builder.build());
        }

        @Override
        public MapStatusApiBuilder setTarget(double latitude, double longitude) {
            // Latitude comes first, then longitude, as the SDK LatLng constructor takes them.
            builder.target(new LatLng(latitude, longitude));
            return this;
        }
    }
}
