package app.map.baidu;

import android.view.View;

import com.baidu.mapapi.map.TextureMapView;

import io.reactivex.functions.Consumer;

/**
 * Takes the result of the map SDK's start-up (BaiduMapUtils.initMap) for a TextureMapView: the map shows
 * once the SDK is ready and stays hidden otherwise.
 */
public final class TextureMapViewConsumer implements Consumer<Boolean> {
    public final TextureMapView mapView;

    public TextureMapViewConsumer(TextureMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public void accept(Boolean ready) {
        mapView.setVisibility(Boolean.TRUE.equals(ready) ? View.VISIBLE : View.INVISIBLE);
    }
}
