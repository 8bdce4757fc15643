/*
 * Exposes a live SDK Circle overlay through the CircleLayer interface, reading and writing its
 * radius, center, fill and stroke directly on the SDK object. Getters return 0 or null when the
 * circle, its stroke or its center is absent, so a returned 0 can mean either unset or a real zero
 * value. The stroke is replaced as a whole, so width and color change together through a new
 * Stroke.
 */
package app.map.baidu;

import com.baidu.mapapi.map.Circle;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;

import mapapi.CircleLayer;
import mapmodel.LatLngValue;

public class CircleOverlay extends OverlayWrapper implements CircleLayer {
    /**
     * The same object passed to OverlayWrapper, kept here with its Circle type for the circle
     * calls.
     */
    public Circle circle;

    @Override
    public int getStrokeWidth() {
        Circle circle = this.circle;
        // The stroke is checked as well, since a circle may have none, and then 0 is returned.
        if (circle != null && circle.getStroke() != null) {
            return this.circle.getStroke().strokeWidth;
        } else {
            return 0;
        }
    }

    @Override
    public void setFillColor(int color) {
        if (circle != null) {
            circle.setFillColor(color);
        }
    }

    @Override
    public int getStrokeColor() {
        Circle circle = this.circle;
        if (circle != null && circle.getStroke() != null) {
            // Returns 0 when there is no stroke, which cannot be told apart from a stroke whose
            // color value is 0.
            return this.circle.getStroke().color;
        } else {
            return 0;
        }
    }

    @Override
    public int getRadius() {
        if (circle != null) {
            return circle.getRadius();
        }
        return 0;
    }

    @Override
    public void setRadius(int radius) {
        if (circle != null) {
            circle.setRadius(radius);
        }
    }

    @Override
    public int getFillColor() {
        if (circle != null) {
            return circle.getFillColor();
        }
        return 0;
    }

    @Override
    public void setStroke(int width, int color) {
        if (circle != null) {
            // The width and color are wrapped in a new SDK Stroke on each call.
            circle.setStroke(new Stroke(width, color));
        }
    }

    @Override
    public void setCenter(LatLngValue center) {
        if (circle != null && center != null) {
            // A null center is ignored. Otherwise it is converted from LatLngValue to an SDK
            // LatLng.
            circle.setCenter(new LatLng(center.latitude, center.longitude));
        }
    }

    @Override
    public LatLngValue getCenter() {
        if (circle != null) {
            LatLng latLng = circle.getCenter();
            if (latLng != null) {
                // A new LatLngValue is built on each call from the SDK center's coordinates.
                return new LatLngValue(latLng.latitude, latLng.longitude);
            }
        }
        return null;
    }

    // Second interface entry point; also sets the fill color.
    @Override
    public void setFillColorCompat(int color) {
        if (circle != null) {
            circle.setFillColor(color);
        }
    }

    public CircleOverlay(Circle circle) {
        super(circle);
        this.circle = circle;
    }
}
