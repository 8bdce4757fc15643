/*
 * Kotlin no-argument function that looks up the map of a captured map view on each invoke, routing
 * the lookup through PatchProxy first.
 */
package kds.map.overlay;

import com.kwai.kds.baidumap.mapview.BaiduMapView;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import mapapi.MapApi;
import kotlin.jvm.functions.Function0;

/**
 * Supplies the map of the given map view on demand.
 */
public final class MapProviderSupplier implements Function0 {
    public final BaiduMapView mapView;

    public MapProviderSupplier(BaiduMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public final Object invoke() {
        BaiduMapView mapView = this.mapView;
        Object result = PatchProxy.applyOneRefsWithListener(mapView, null, BaiduMapView.class, "12");
        MapApi map;
        // Any result other than the PatchProxyResult.class marker is used as the map, and the
        // view's own getMap call is skipped.
        if (result != PatchProxyResult.class) {
            map = (MapApi) result;
        } else {
            map = mapView.mapView.getMap();
            PatchProxy.onMethodExit(BaiduMapView.class, "12");
        }
        return map;
    }
}
