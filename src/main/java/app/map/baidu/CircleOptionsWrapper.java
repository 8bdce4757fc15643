/*
 * Builder-style wrapper that fills in SDK CircleOptions for a circle overlay. As an
 * OverlayOptionsWrapper it can be passed to the map wrapper's addOverlay or addOverlays. Each
 * setter changes the held options and returns this for chaining, and does nothing when the options
 * are null.
 */
package app.map.baidu;

import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;

import mapapi.CircleOptionsApi;
import mapmodel.LatLngValue;

public class CircleOptionsWrapper extends OverlayOptionsWrapper implements CircleOptionsApi {
    /**
     * The same object given to the superclass, kept here with its circle type for the
     * circle-specific setters.
     */
    public CircleOptions circleOptions;

    @Override
    public CircleOptionsApi setStroke(int width, int color) {
        if (circleOptions != null) {
            // A new Stroke is built from width and color on each call, so both must be given
            // together.
            circleOptions.stroke(new Stroke(width, color));
        }
        return this;
    }

    @Override
    public CircleOptionsApi setRadius(int radius) {
        if (circleOptions != null) {
            circleOptions.radius(radius);
        }
        return this;
    }

    public CircleOptionsWrapper(CircleOptions options) {
        super(options);
        this.circleOptions = options;
    }

    @Override
    public CircleOptionsApi setFillColor(int color) {
        if (circleOptions != null) {
            circleOptions.fillColor(color);
        }
        return this;
    }

    @Override
    public CircleOptionsApi setCenter(LatLngValue center) {
        // A null center leaves the options unchanged, and the value is converted to an SDK LatLng
        // otherwise.
        if (circleOptions != null && center != null) {
            circleOptions.center(new LatLng(center.latitude, center.longitude));
        }
        return this;
    }
}
