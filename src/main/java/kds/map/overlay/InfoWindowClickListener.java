package kds.map.overlay;

import com.kwai.kds.baidumap.mapview.BaiduMapView;
import com.kwai.robust.PatchProxy;

import mapapi.InfoWindowApi;

/**
 * Forwards info window clicks to React Native as an event of the marker
 * they belong to.
 */
public final class InfoWindowClickListener implements InfoWindowApi.OnInfoWindowClickListener {
    public final MarkerView marker;

    public InfoWindowClickListener(MarkerView marker) {
        this.marker = marker;
    }

    @Override
    public final void onInfoWindowClick() {
        if (PatchProxy.applyVoid(this, InfoWindowClickListener.class, "1")) {
            return;
        }

        MarkerView markerView = marker;
        // The map view is read per click; a marker with no map view sends nothing.
        BaiduMapView mView = markerView.mapView;
        if (mView != null) {
            // Mask 4 keeps the third argument at its default value.
            BaiduMapView.sendEventDefault(mView, markerView.getId(), "onMarkerInfoWindowClick", null, 4, null);
        }
    }
}
