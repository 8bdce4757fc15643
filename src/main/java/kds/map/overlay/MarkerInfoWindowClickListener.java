package kds.map.overlay;

import com.kwai.kds.baidumap.mapview.BaiduMapView;
import com.kwai.robust.PatchProxy;

import mapapi.InfoWindowApi;

/**
 * Forwards info window clicks to React Native, as an event of the placeholder
 * view and as an event of the marker it belongs to.
 */
public final class MarkerInfoWindowClickListener implements InfoWindowApi.OnInfoWindowClickListener {
    public final MarkerView marker;
    public final PlaceholderView placeholder;

    public MarkerInfoWindowClickListener(MarkerView marker, PlaceholderView placeholder) {
        this.marker = marker;
        this.placeholder = placeholder;
    }

    @Override
    public final void onInfoWindowClick() {
        if (PatchProxy.applyVoid(this, MarkerInfoWindowClickListener.class, "1")) {
            return;
        }

        // Read at click time; with no map view attached, the event is dropped.
        BaiduMapView mView = marker.mapView;
        if (mView != null) {
            // Mask 4 leaves the third sendEvent argument at its default.
            BaiduMapView.sendEventDefault(mView, placeholder.getId(), "onInfoWindowClick", null, 4, null);
        }

        // Sent after the placeholder event, under the marker's own id.
        MarkerView markerView = marker;
        BaiduMapView mView2 = markerView.mapView;
        if (mView2 != null) {
            BaiduMapView.sendEventDefault(mView2, markerView.getId(), "onMarkerInfoWindowClick", null, 4, null);
        }
    }
}
