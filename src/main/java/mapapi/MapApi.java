/*
 * The map contract of the app's map API. Overlays are added from options and removed as lists,
 * info windows are shown and hidden, and the map status is set or animated. Gestures and layers
 * are switched on and off, and each event kind has its own listener setter. Points travel as
 * LatLngValue and bounds as BoundsValue, not as SDK types, so callers need no map SDK classes.
 */
package mapapi;

import android.view.MotionEvent;

import com.kwai.library.widget.map.IMyLocationConfiguration;

import java.util.List;

import mapmodel.BoundsValue;
import mapmodel.LatLngValue;
import mapmodel.PoiValue;

/**
 * A map of the app's map API: overlays, info windows, status, location, gestures and listeners.
 */
public interface MapApi {
    void setMyLocationData(LocationDataApi locationData);

    void setOnMapDoubleClickListener(DoubleClickCallback listener);

    /**
     * Returns OverlayApi values, which are the handles that removeOverlays takes back.
     */
    List<OverlayApi> addOverlays(List<OverlayOptionsApi> options);

    void hideInfoWindow();

    void setOnMapRenderCallback(RenderCallback listener);

    void setZoomGesturesEnabled(boolean enable);

    MapStatusApi getMapStatus();

    void setMyLocationEnabled(boolean enabled);

    void setTrafficEnabled(boolean enable);

    void setBaiduHeatMapEnabled(boolean enable);

    void setOnMapLongClickListener(LongClickCallback listener);

    /**
     * The padding arguments are given in the order left, top, right, bottom.
     */
    void setViewPadding(int left, int top, int right, int bottom);

    void setIndoorEnabled(boolean enabled);

    ProjectionApi getProjection();

    void setOnMapStatusChangeListener(StatusChangeCallback listener);

    void setOnMarkerDragListener(MarkerDragCallback listener);

    OverlayApi addOverlay(OverlayOptionsApi options);

    void setAllGesturesEnabled(boolean enable);

    void showInfoWindow(InfoWindowApi window);

    void setOverlookingGesturesEnabled(boolean enabled);

    void setEnlargeCenterWithDoubleClickEnabled(boolean enable);

    void clear();

    /**
     * The duration is an extra argument here; setMapStatus takes the same update without one.
     */
    void animateMapStatus(MapStatusUpdateApi update, int durationMs);

    void setOnMapLoadedCallback(LoadedCallback listener);

    void removeOverlays(List<OverlayApi> overlays);

    void setOnMapTouchListener(TouchCallback listener);

    void setBuildingsEnabled(boolean enabled);

    void setMyLocationConfiguration(IMyLocationConfiguration configuration);

    /**
     * The maximum zoom level comes first, then the minimum.
     */
    void setMaxAndMinZoomLevel(float maxZoomLevel, float minZoomLevel);

    void setCompassEnabled(boolean enable);

    List<InfoWindowApi> getAllInfoWindows();

    /**
     * The bounds can come from a BoundsValue.Factory, for example one built from a list of points.
     */
    List<MarkerApi> getMarkersInBounds(BoundsValue bounds);

    void setMapType(int mapType);

    LocationDataApi getLocationData();

    void setMapStatus(MapStatusUpdateApi update);

    void setRotateGesturesEnabled(boolean enabled);

    void setOnMapClickListener(MapClickCallback listener);

    void setScrollGesturesEnabled(boolean enable);

    void setOnMarkerClickListener(MarkerClickCallback listener);

    void setCompassVisible(boolean visible);

    interface DoubleClickCallback {
        void onDoubleClick(LatLngValue point);
    }

    interface LongClickCallback {
        void onLongClick(LatLngValue point);
    }

    /**
     * Taps arrive in two forms: a plain map point or a point of interest.
     */
    interface MapClickCallback {
        void onMapClick(LatLngValue point);

        void onPoiClick(PoiValue poi);
    }

    interface MarkerClickCallback {
        boolean onMarkerClick(MarkerApi marker);
    }

    interface MarkerDragCallback {
        void onDrag(MarkerApi marker);

        void onDragEnd(MarkerApi marker);

        void onDragStart(MarkerApi marker);
    }

    /**
     * onStartWithReason carries an int reason code alongside the status.
     */
    interface StatusChangeCallback {
        void onStart(MapStatusApi status);

        void onStartWithReason(MapStatusApi status, int reason);

        void onChange(MapStatusApi status);

        void onFinish(MapStatusApi status);
    }

    interface TouchCallback {
        void onTouch(MotionEvent event);
    }

    interface LoadedCallback {
        void onMapLoaded();
    }

    interface RenderCallback {
        void onMapRenderFinished();
    }
}
