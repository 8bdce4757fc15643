/*
 * Registered by the map wrapper as the SDK long-press listener. Each long press converts the SDK
 * LatLng into a LatLngValue and hands it to the neutral callback.
 */
package app.map.baidu;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.model.LatLng;

import mapapi.MapApi;
import mapmodel.LatLngValue;

public final class MapLongClickListener implements BaiduMap.OnMapLongClickListener {
    public final MapApi.LongClickCallback listener;

    public MapLongClickListener(final MapApi.LongClickCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onMapLongClick(LatLng latLng) {
        // The callback must be non-null. The map wrapper clears the SDK listener instead of
        // building this adapter with a null callback.
        this.listener.onLongClick(new LatLngValue(latLng.latitude, latLng.longitude));
    }
}
