/*
 * Registered by the map wrapper as the SDK double-click listener. Each double click converts the
 * SDK LatLng into a LatLngValue and hands it to the neutral callback.
 */
package app.map.baidu;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.model.LatLng;

import mapapi.MapApi;
import mapmodel.LatLngValue;

public final class MapDoubleClickListener implements BaiduMap.OnMapDoubleClickListener {
    public final MapApi.DoubleClickCallback listener;

    public MapDoubleClickListener(final MapApi.DoubleClickCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onMapDoubleClick(LatLng latLng) {
        // The callback must be non-null. The map wrapper passes null to the SDK instead of
        // building this adapter with a null callback.
        this.listener.onDoubleClick(new LatLngValue(latLng.latitude, latLng.longitude));
    }
}
