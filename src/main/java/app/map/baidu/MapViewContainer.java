/*
 * Android FrameLayout that creates a Baidu MapView filling itself and exposes it through
 * MapViewApi. The constructor builds the view and wraps its map once in a BaiduMapWrapper, which
 * getMap later returns. The lifecycle methods (create, onResume, onPause, saveInstanceState,
 * onDestroy) forward to the MapView, so the host has to call them from its own lifecycle. The
 * display switches are forwarded the same way. Each method does nothing if the public mapView
 * field has been set to null.
 */
package app.map.baidu;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mapapi.map.MapView;

import mapapi.MapApi;
import mapapi.MapViewApi;

public class MapViewContainer extends FrameLayout implements MapViewApi {

    /**
     * Public and mutable. Replacing it does not update map, which still wraps the first view's
     * map.
     */
    public MapView mapView;
    /**
     * Set once in the constructor and returned as is by getMap.
     */
    public BaiduMapWrapper map;

    @Override
    public void setScaleControlVisible(boolean visible) {
        if (mapView != null) {
            mapView.showScaleControl(visible);
        }
    }

    @Override
    public MapApi getMap() {
        MapView view = mapView;
        if (view != null) {
            // Result is not used; the wrapper created in the constructor is returned.
            view.getMap();
        }
        return map;
    }

    @Override
    public void setHovered(boolean hovered) {
        if (mapView != null) {
            mapView.setHovered(hovered);
        }
    }

    @Override
    public void setMapCustomStyleEnable(boolean enable) {
        if (mapView != null) {
            mapView.setMapCustomStyleEnable(enable);
        }
    }

    @Override
    public void onPause() {
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void setZoomControlsVisible(boolean visible) {
        if (mapView != null) {
            mapView.showZoomControls(visible);
        }
    }

    @Override
    public void setMapFocusable(boolean focusable) {
        if (mapView != null) {
            mapView.setFocusable(focusable);
        }
    }

    @Override
    public void setMapClickable(boolean clickable) {
        if (mapView != null) {
            mapView.setClickable(clickable);
        }
    }

    @Override
    public void onResume() {
        if (mapView != null) {
            mapView.onResume();
        }
    }

    public MapView getMapView() {
        return mapView;
    }

    @Override
    public void setMapCustomStylePath(String path) {
        if (mapView != null) {
            mapView.setMapCustomStylePath(path);
        }
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        if (mapView != null) {
            // Writes the MapView's state into the caller's bundle, which the host can later pass
            // back through create.
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroy() {
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public void create(Context context, Bundle bundle) {
        if (mapView != null) {
            // Forwards the caller's Context, not the container's, together with the saved state.
            mapView.onCreate(context, bundle);
        }
    }

    public MapViewContainer(Context context) {
        super(context, null, 0);
        // The MapView is created with the container's own context before it is attached.
        mapView = new MapView(getContext());
        // The map fills the container in both width and height.
        addView(mapView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Wrapped right after the view is created, so getMap never has to build a wrapper.
        map = new BaiduMapWrapper(mapView.getMap());
    }
}
