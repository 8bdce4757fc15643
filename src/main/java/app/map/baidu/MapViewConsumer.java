package app.map.baidu;

import android.view.View;

import com.baidu.mapapi.map.MapView;

import io.reactivex.functions.Consumer;

/**
 * Takes the result of the map SDK's start-up (BaiduMapUtils.initMap) for a MapView: the map shows
 * once the SDK is ready and stays hidden otherwise.
 */
public final class MapViewConsumer implements Consumer<Boolean> {
    public final MapView mapView;

    public MapViewConsumer(MapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public void accept(Boolean ready) {
        mapView.setVisibility(Boolean.TRUE.equals(ready) ? View.VISIBLE : View.INVISIBLE);
    }
}
