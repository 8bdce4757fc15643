package mapapi;

import android.graphics.Point;

import mapmodel.BoundsValue;
import mapmodel.LatLngValue;

/**
 * Where a map looks: zoom, rotation, overlook, target and its screen point, visible bounds.
 */
public interface MapStatusApi {
    float getZoom();

    float getRotate();

    float getOverlook();

    Point getTargetScreen();

    LatLngValue getTarget();

    BoundsValue getBounds();

    /** Builds a status. */
    interface MapStatusApiBuilder {
        MapStatusApiBuilder setTargetScreen(Point screenPos);

        MapStatusApiBuilder setOverlook(float overlook);

        MapStatusApiBuilder setRotate(float rotate);

        MapStatusApiBuilder setZoom(float zoom);

        MapStatusApiBuilder setTarget(double latitude, double longitude);

        MapStatusApi build();
    }
}
