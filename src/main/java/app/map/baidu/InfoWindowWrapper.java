/*
 * Wraps an SDK InfoWindow so the map wrapper can show it and list it, and exposes the window's
 * position as a LatLngValue and its view. A null window yields null from both getters.
 */
package app.map.baidu;

import android.view.View;

import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.model.LatLng;

import mapapi.InfoWindowApi;
import mapmodel.LatLngValue;

public class InfoWindowWrapper implements InfoWindowApi {
    public InfoWindow infoWindow;

    @Override
    public LatLngValue getPosition() {
        InfoWindow infoWindow = getInfoWindow();
        if (infoWindow != null) {
            LatLng position = infoWindow.getPosition();
            if (position != null) {
                // A new LatLngValue is built on each call, and the result is null when the SDK
                // window has no position.
                return new LatLngValue(position.latitude, position.longitude);
            }
        }
        return null;
    }

    /**
     * The map wrapper's showInfoWindow unwraps the SDK window through this getter.
     */
    public InfoWindow getInfoWindow() {
        return infoWindow;
    }

    public InfoWindowWrapper(InfoWindow infoWindow) {
        this.infoWindow = infoWindow;
    }

    @Override
    public View getView() {
        return infoWindow != null ? infoWindow.getView() : null;
    }
}
