/*
 * Adapts the Baidu SDK map object to the library-neutral MapApi interface. Each method checks the
 * wrapped map for null, unwraps arguments that are this package's wrapper types, calls the SDK,
 * and wraps what comes back (overlays, markers, info windows, map status) in the matching wrapper.
 * An argument that is some other implementation of the neutral interfaces is ignored, so the call
 * does nothing or returns null. Listener setters turn SDK callbacks into the neutral callback
 * interfaces, converting LatLng into LatLngValue and SDK objects into new wrappers at each event.
 * Passing null to a listener setter clears the SDK listener.
 */
package app.map.baidu;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Circle;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.kwai.library.widget.map.IMyLocationConfiguration;

import mapapi.InfoWindowApi;
import mapapi.LocationDataApi;
import mapapi.MapApi;
import mapapi.MapStatusApi;
import mapapi.MapStatusUpdateApi;
import mapapi.MarkerApi;
import mapapi.OverlayApi;
import mapapi.OverlayOptionsApi;
import mapapi.ProjectionApi;
import mapadapter.BoundsAdapter;
import mapmodel.BoundsValue;
import mapmodel.LatLngValue;
import mapmodel.PoiValue;

import java.util.ArrayList;
import java.util.List;

public class BaiduMapWrapper implements MapApi {

    /**
     * May be null, and then every instance method below does nothing or returns null.
     */
    public final BaiduMap baiduMap;

    public BaiduMapWrapper(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    @Override
    public void setMyLocationData(LocationDataApi locationData) {
        // Only a LocationDataWrapper carries the SDK's MyLocationData, so any other
        // LocationDataApi is dropped without effect.
        if (baiduMap != null && locationData instanceof LocationDataWrapper) {
            baiduMap.setMyLocationData(((LocationDataWrapper) locationData).data);
        }
    }

    @Override
    public void setOnMapDoubleClickListener(DoubleClickCallback listener) {
        if (baiduMap != null) {
            if (listener != null) {
                // A new adapter is built on each call and replaces whatever double-click listener
                // the SDK had before.
                baiduMap.setOnMapDoubleClickListener(new MapDoubleClickListener(listener));
            } else {
                // Null is passed to the SDK rather than wrapped, because the adapter calls its
                // callback without a null check and would throw on the first double click.
                baiduMap.setOnMapDoubleClickListener(null);
            }
        }
    }

    @Override
    public List<OverlayApi> addOverlays(List<OverlayOptionsApi> options) {
        if (baiduMap != null && options != null) {
            // Entries that are not OverlayOptionsWrapper are skipped, so the list sent to the SDK
            // can be shorter than the input. For example, three options with one foreign entry
            // produce two overlays.
            ArrayList<OverlayOptions> rawOptions = new ArrayList<>(options.size());
            for (OverlayOptionsApi api : options) {
                if (api instanceof OverlayOptionsWrapper) {
                    rawOptions.add(((OverlayOptionsWrapper) api).getOverlayOptions());
                }
            }
            List<Overlay> overlays = baiduMap.addOverlays(rawOptions);
            if (overlays != null) {
                ArrayList<OverlayApi> result = new ArrayList<>(overlays.size());
                for (Overlay it : overlays) {
                    // wrapOverlay returns null only for a null SDK overlay, and such entries are
                    // left out, so result positions need not line up with the input list.
                    OverlayApi wrapped = wrapOverlay(it);
                    if (wrapped != null) {
                        result.add(wrapped);
                    }
                }
                return result;
            }
        }
        // The result is null, not an empty list, when the map or the options are null or the SDK
        // returned no list, so callers must check for null.
        return null;
    }


    @Override
    public void hideInfoWindow() {
        BaiduMap baiduMap = this.baiduMap;
        if (baiduMap != null) {
            baiduMap.hideInfoWindow();
        }
    }

    // The SDK's setter is spelled "Callbadk".
    @Override
    public void setOnMapRenderCallback(RenderCallback listener) {
        if (baiduMap != null) {
            if (listener != null) {
                baiduMap.setOnMapRenderCallbadk(() -> listener.onMapRenderFinished());
            } else {
                baiduMap.setOnMapRenderCallbadk(null);
            }
        }
    }

    @Override
    public void setZoomGesturesEnabled(boolean enable) {
        if (baiduMap != null) {
            // Gesture switches go through the SDK's UiSettings object rather than the map itself,
            // as do the other gesture setters below.
            baiduMap.getUiSettings().setZoomGesturesEnabled(enable);
        }
    }

    @Override
    public MapStatusApi getMapStatus() {
        if (baiduMap != null) {
            MapStatus mapStatus = baiduMap.getMapStatus();
            // Returns null while the SDK reports no status. Otherwise each call builds a new
            // wrapper.
            if (mapStatus != null) {
                return new MapStatusWrapper(baiduMap.getMapStatus());
            }
        }
        return null;
    }

    @Override
    public void setMyLocationEnabled(boolean enabled) {
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(enabled);
        }
    }

    @Override
    public void setTrafficEnabled(boolean enable) {
        if (baiduMap != null) {
            baiduMap.setTrafficEnabled(enable);
        }
    }

    @Override
    public void setBaiduHeatMapEnabled(boolean enable) {
        if (baiduMap != null) {
            baiduMap.setBaiduHeatMapEnabled(enable);
        }
    }

    @Override
    public void setOnMapLongClickListener(LongClickCallback listener) {
        if (baiduMap != null) {
            if (listener != null) {
                baiduMap.setOnMapLongClickListener(new MapLongClickListener(listener));
            } else {
                baiduMap.setOnMapLongClickListener(null);
            }
        }
    }

    @Override
    public void setViewPadding(int left, int top, int right, int bottom) {
        if (baiduMap != null) {
            baiduMap.setViewPadding(left, top, right, bottom);
        }
    }

    @Override
    public void setIndoorEnabled(boolean enabled) {
        if (baiduMap != null) {
            baiduMap.setIndoorEnable(enabled);
        }
    }

    @Override
    public ProjectionApi getProjection() {
        if (baiduMap != null) {
            // A new ProjectionWrapper is built on every call around whatever the SDK returns, with
            // no null check on that value.
            return new ProjectionWrapper(baiduMap.getProjection());
        }
        return null;
    }

    @Override
    public void setOnMapStatusChangeListener(StatusChangeCallback listener) {
        if (baiduMap != null) {
            if (listener != null) {
                // Each of the four SDK callbacks forwards to its own neutral method with a newly
                // built MapStatusWrapper, so wrapper instances differ between events of the same
                // gesture.
                baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
                    @Override
                    public void onMapStatusChangeStart(MapStatus mapStatus) {
                        listener.onStart(new MapStatusWrapper(mapStatus));
                    }

                    @Override
                    public void onMapStatusChange(MapStatus mapStatus) {
                        listener.onChange(new MapStatusWrapper(mapStatus));
                    }

                    @Override
                    public void onMapStatusChangeFinish(MapStatus mapStatus) {
                        listener.onFinish(new MapStatusWrapper(mapStatus));
                    }

                    @Override
                    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
                        // The two-argument start overload carries the SDK's reason code, which is
                        // passed through unchanged as an int.
                        listener.onStartWithReason(new MapStatusWrapper(mapStatus), i);
                    }
                });
            } else {
                baiduMap.setOnMapStatusChangeListener(null);
            }
        }
    }

    @Override
    public void setOnMarkerDragListener(MarkerDragCallback listener) {
        if (baiduMap != null) {
            if (listener != null) {
                // Start, move and end each wrap the SDK marker in a new MarkerWrapper, so wrapper
                // identity is not stable across the events of one drag.
                baiduMap.setOnMarkerDragListener(new BaiduMap.OnMarkerDragListener() {
                    @Override
                    public void onMarkerDrag(Marker marker) {
                        listener.onDrag(new MarkerWrapper(marker));
                    }

                    @Override
                    public void onMarkerDragEnd(Marker marker) {
                        listener.onDragEnd(new MarkerWrapper(marker));
                    }

                    @Override
                    public void onMarkerDragStart(Marker marker) {
                        listener.onDragStart(new MarkerWrapper(marker));
                    }
                });
            } else {
                baiduMap.setOnMarkerDragListener(null);
            }
        }
    }

    @Override
    public OverlayApi addOverlay(OverlayOptionsApi options) {
        // Options of any other type return null without touching the map.
        if (baiduMap != null && options instanceof OverlayOptionsWrapper) {
            Overlay overlay = baiduMap.addOverlay(((OverlayOptionsWrapper) options).getOverlayOptions());
            // The wrapper type follows the runtime class of the SDK overlay. For example, options
            // that produce a Circle come back as a CircleOverlay.
            return wrapOverlay(overlay);
        }
        return null;
    }

    @Override
    public void setAllGesturesEnabled(boolean enable) {
        if (baiduMap != null) {
            baiduMap.getUiSettings().setAllGesturesEnabled(enable);
        }
    }

    @Override
    public void showInfoWindow(InfoWindowApi window) {
        // Only an InfoWindowWrapper can be shown. Any other InfoWindowApi is ignored.
        if (baiduMap != null && window instanceof InfoWindowWrapper) {
            baiduMap.showInfoWindow(((InfoWindowWrapper) window).getInfoWindow());
        }
    }

    @Override
    public void setOverlookingGesturesEnabled(boolean enabled) {
        if (baiduMap != null) {
            baiduMap.getUiSettings().setOverlookingGesturesEnabled(enabled);
        }
    }

    @Override
    public void setEnlargeCenterWithDoubleClickEnabled(boolean enable) {
        if (baiduMap != null) {
            baiduMap.getUiSettings().setEnlargeCenterWithDoubleClickEnable(enable);
        }
    }

    @Override
    public void clear() {
        if (baiduMap != null) {
            baiduMap.clear();
        }
    }

    @Override
    public void animateMapStatus(MapStatusUpdateApi update, int durationMs) {
        if (baiduMap != null && update instanceof MapStatusUpdateWrapper) {
            // Only a MapStatusUpdateWrapper is applied, and durationMs goes to the SDK unchanged.
            baiduMap.animateMapStatus(((MapStatusUpdateWrapper) update).getUpdate(), durationMs);
        }
    }

    @Override
    public void setOnMapLoadedCallback(LoadedCallback listener) {
        if (baiduMap != null) {
            if (listener != null) {
                // The lambda adapts the neutral callback to the SDK's loaded-callback interface.
                // Null clears the SDK callback instead.
                baiduMap.setOnMapLoadedCallback(() -> listener.onMapLoaded());
            } else {
                baiduMap.setOnMapLoadedCallback(null);
            }
        }
    }

    @Override
    public void removeOverlays(List<OverlayApi> apis) {
        // A null or empty list skips the SDK call entirely.
        if (baiduMap != null && apis != null && ! apis.isEmpty()) {
            ArrayList<Overlay> overlays = new ArrayList<>(apis.size());
            for (OverlayApi it : apis) {
                // Items not derived from OverlayWrapper are skipped and stay on the map.
                if (it instanceof OverlayWrapper) {
                    overlays.add(((OverlayWrapper) it).overlay);
                }
            }
            baiduMap.removeOverLays(overlays);
        }
    }

    @Override
    public void setOnMapTouchListener(TouchCallback listener) {
        if (baiduMap != null) {
            if (listener != null) {
                // The method reference adapts the callback to the SDK touch listener, whose single
                // method takes what onTouch takes.
                baiduMap.setOnMapTouchListener(listener::onTouch);
            } else {
                baiduMap.setOnMapTouchListener(null);
            }
        }
    }

    @Override
    public void setBuildingsEnabled(boolean enabled) {
        if (baiduMap != null) {
            baiduMap.setBuildingsEnabled(enabled);
        }
    }

    @Override
    public void setMyLocationConfiguration(IMyLocationConfiguration configuration) {
        // Only a LocationConfigWrapper's SDK configuration is applied. Other
        // IMyLocationConfiguration implementations are ignored.
        if (baiduMap != null && configuration instanceof LocationConfigWrapper) {
            baiduMap.setMyLocationConfiguration(((LocationConfigWrapper) configuration).config);
        }
    }

    @Override
    public void setMaxAndMinZoomLevel(float maxZoomLevel, float minZoomLevel) {
        if (baiduMap != null) {
            // The maximum comes first, then the minimum, in the same order the SDK call takes
            // them.
            baiduMap.setMaxAndMinZoomLevel(maxZoomLevel, minZoomLevel);
        }
    }

    @Override
    public void setCompassEnabled(boolean enable) {
        if (baiduMap != null) {
            baiduMap.getUiSettings().setCompassEnabled(enable);
        }
    }

    @Override
    public List<InfoWindowApi> getAllInfoWindows() {
        if (baiduMap != null) {
            List<InfoWindow> infoWindows = baiduMap.getAllInfoWindows();
            if (infoWindows != null) {
                ArrayList<InfoWindowApi> result = new ArrayList<>(infoWindows.size());
                // Each SDK window gets a new InfoWindowWrapper, and the list keeps the SDK's
                // order.
                for (InfoWindow it : infoWindows) {
                    result.add(new InfoWindowWrapper(it));
                }
                return result;
            }
        }
        return null;
    }

    @Override
    public List<MarkerApi> getMarkersInBounds(BoundsValue bounds) {
        // Bounds must be a BoundsAdapter, the only BoundsValue whose SDK LatLngBounds can be read
        // here. Anything else returns null.
        if (baiduMap != null && bounds instanceof BoundsAdapter) {
            List<Marker> markers = baiduMap.getMarkersInBounds(((BoundsAdapter) bounds).getLatLngBounds());
            if (markers != null) {
                ArrayList<MarkerApi> result = new ArrayList<>(markers.size());
                for (Marker it : markers) {
                    result.add(new MarkerWrapper(it));
                }
                return result;
            }
        }
        return null;
    }

    @Override
    public void setMapType(int mapType) {
        if (baiduMap != null) {
            // The int is handed to the SDK unchanged, so callers must use the SDK's own map type
            // values.
            baiduMap.setMapType(mapType);
        }
    }

    @Override
    public LocationDataApi getLocationData() {
        if (baiduMap != null) {
            MyLocationData data = baiduMap.getLocationData();
            // Unlike getMapStatus, the SDK result is wrapped even when it is null, so a wrapper is
            // returned whenever the map exists.
            return new LocationDataWrapper(data);
        }
        return null;
    }

    @Override
    public void setMapStatus(MapStatusUpdateApi update) {
        if (baiduMap != null && update instanceof MapStatusUpdateWrapper) {
            // Applies the update at once, without the duration that animateMapStatus takes.
            baiduMap.setMapStatus(((MapStatusUpdateWrapper) update).getUpdate());
        }
    }

    @Override
    public void setRotateGesturesEnabled(boolean enabled) {
        if (baiduMap != null) {
            baiduMap.getUiSettings().setRotateGesturesEnabled(enabled);
        }
    }

    @Override
    public void setOnMapClickListener(MapClickCallback listener) {
        if (baiduMap != null) {
            if (listener != null) {
                baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
                    @Override
                    public void onMapClick(LatLng latLng) {
                        // The tapped SDK point is copied into a LatLngValue before reaching the
                        // callback.
                        listener.onMapClick(new LatLngValue(latLng.latitude, latLng.longitude));
                    }

                    @Override
                    public void onMapPoiClick(MapPoi poi) {
                        // POI taps go to a separate callback, with the name, position and uid
                        // copied into a PoiValue in that order.
                        listener.onPoiClick(new PoiValue(poi.getName(), new LatLngValue(poi.getPosition().latitude, poi.getPosition().longitude), poi.getUid()));
                    }
                });
            } else {
                baiduMap.setOnMapClickListener(null);
            }
        }
    }

    @Override
    public void setScrollGesturesEnabled(boolean enable) {
        if (baiduMap != null) {
            baiduMap.getUiSettings().setScrollGesturesEnabled(enable);
        }
    }

    @Override
    public void setOnMarkerClickListener(MarkerClickCallback listener) {
        if (baiduMap != null) {
            if (listener != null) {
                // The adapter returns the callback's boolean to the SDK for each marker tap.
                baiduMap.setOnMarkerClickListener(new MarkerClickListener(listener));
            } else {
                baiduMap.setOnMarkerClickListener(null);
            }
        }
    }

    @Override
    public void setCompassVisible(boolean visible) {
        if (baiduMap != null) {
            // Unlike setCompassEnabled, which goes through UiSettings, this calls the compass
            // switch on the map itself.
            baiduMap.setCompassEnable(visible);
        }
    }

    // Wraps an SDK overlay in the most specific wrapper available.
    public static OverlayApi wrapOverlay(Overlay overlay) {
        // The type checks run before the generic fallback, so a Marker, Polygon, Polyline or
        // Circle never ends up as a plain OverlayWrapper.
        if (overlay instanceof Marker) {
            return new MarkerWrapper((Marker) overlay);
        } else if (overlay instanceof Polygon) {
            return new PolygonWrapper((Polygon) overlay);
        } else if (overlay instanceof  Polyline) {
            return new PolylineWrapper((Polyline) overlay);
        } else if (overlay instanceof Circle) {
            return new CircleOverlay((Circle) overlay);
        } else if (overlay != null) {
            // Any other non-null overlay gets the plain OverlayWrapper, which removeOverlays can
            // still unwrap.
            return new OverlayWrapper(overlay);
        }
        // Null is returned only for null input, and addOverlays relies on this to drop missing
        // entries.
        return null;
    }
}
