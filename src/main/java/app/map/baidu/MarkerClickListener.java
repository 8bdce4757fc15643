/*
 * SDK marker-click listener that wraps the tapped marker in a new MarkerWrapper and lets the
 * neutral callback decide the result.
 */
package app.map.baidu;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;

import mapapi.MapApi;

public final class MarkerClickListener implements BaiduMap.OnMarkerClickListener {
    public final MapApi.MarkerClickCallback listener;

    public MarkerClickListener(final MapApi.MarkerClickCallback listener) {
        this.listener = listener;
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        // The callback's boolean goes back to the SDK unchanged, and the callback must be
        // non-null.
        return this.listener.onMarkerClick(new MarkerWrapper(marker));
    }
}
