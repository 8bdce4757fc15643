/*
 * Puts one marker on a Baidu map for an RN view and, while active, shows the view's first child as
 * its info window. attachToMap builds the marker through a service from ServiceLocator and
 * registers this view in the map view's markers under the marker's id; remove undoes both and
 * drops the map. active can be set at any time: before attachment it is only stored and applied
 * once attachToMap runs.
 */
package kds.map.overlay;

import android.content.Context;
import android.view.View;

import com.facebook.react.views.view.ReactViewGroup;
import com.kwai.kds.baidumap.mapview.BaiduMapView;

import mapapi.InfoWindowApi;
import mapapi.MarkerApi;
import mapapi.OverlayApi;
import mapapi.OverlayOptionsApi;
import mapmodel.LatLngValue;
import mapservice.ServiceHolder;
import service.ServiceLocator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A marker of an RN map. Once attached, the map view finds it by its marker's id. While active it
 * shows its first child as the info window: a PlaceholderView child sends onInfoWindowClick under
 * its own id and then the marker's event, any other child only the marker's event.
 */
public final class MarkerView extends ReactViewGroup implements MapOverlay {
    @Nullable
    public BaiduMapView mapView;
    @Nullable
    public MarkerApi marker;
    @Nullable
    public LatLngValue position;
    public boolean active;

    public MarkerView(@NotNull Context context) {
        super(context);
    }

    @Nullable
    public LatLngValue getPosition() {
        return position;
    }

    public void setPosition(@NotNull LatLngValue position) {
        this.position = position;
    }

    @Override
    public void attachToMap(@NotNull BaiduMapView mapView) {
        this.mapView = mapView;
        ServiceHolder service = ServiceLocator.get(-115370941);
        OverlayApi overlay = mapView.getMBaiduMap().addOverlay((OverlayOptionsApi) service.createMarkerOptions().position(position));
        // An overlay that is not a MarkerApi leaves marker null, so nothing is registered and
        // remove later has nothing to take off the map.
        marker = overlay instanceof MarkerApi ? (MarkerApi) overlay : null;
        if (marker != null) {
            mapView.markers.put(marker.getId(), this);
        }
        if (active) {
            showInfoWindow();
        }
    }

    @Override
    public void remove() {
        if (marker != null) {
            marker.remove();
            if (mapView != null) {
                // The id is read before marker is cleared, because the registration is keyed by
                // it.
                mapView.markers.remove(marker.getId());
            }
            marker = null;
        }
        mapView = null;
    }

    public void setActive(boolean active) {
        this.active = active;
        if (mapView == null) {
            return;
        }
        if (active) {
            showInfoWindow();
        } else {
            mapView.getMBaiduMap().hideInfoWindow();
        }
    }

    /**
     * mapView is not checked here; both callers reach this only after mapView is set.
     */
    private void showInfoWindow() {
        if (getChildCount() == 0 || position == null) {
            return;
        }
        View content = getChildAt(0);
        InfoWindowApi.OnInfoWindowClickListener listener = content instanceof PlaceholderView
                ? new MarkerInfoWindowClickListener(this, (PlaceholderView) content)
                : new InfoWindowClickListener(this);
        ServiceHolder service = ServiceLocator.get(-115370941);
        mapView.getMBaiduMap().showInfoWindow(service.createInfoWindowWithListener(service.createIconFromView(content), position, 0, listener));
    }
}
