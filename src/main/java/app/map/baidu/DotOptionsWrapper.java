/*
 * Builder-style wrapper over SDK DotOptions for a dot overlay. Each setter changes the held
 * options, returns this for chaining, and does nothing when the options are null. As an
 * OverlayOptionsWrapper it can be added through the map wrapper.
 */
package app.map.baidu;

import com.baidu.mapapi.map.DotOptions;
import com.baidu.mapapi.model.LatLng;

import mapapi.DotOptionsApi;
import mapmodel.LatLngValue;

public class DotOptionsWrapper extends OverlayOptionsWrapper implements DotOptionsApi {
    public DotOptions dotOptions;

    @Override
    public DotOptionsApi setCenter(LatLngValue center) {
        // A null center is ignored. Otherwise it is converted to an SDK LatLng.
        if (dotOptions != null && center != null) {
            dotOptions.center(new LatLng(center.latitude, center.longitude));
        }
        return this;
    }

    public DotOptionsWrapper(DotOptions options) {
        super(options);
        this.dotOptions = options;
    }

    @Override
    public DotOptionsApi setColor(int color) {
        if (dotOptions != null) {
            dotOptions.color(color);
        }
        return this;
    }

    @Override
    public DotOptionsApi setRadius(int radius) {
        if (dotOptions != null) {
            dotOptions.radius(radius);
        }
        return this;
    }
}
