package mapapi;

import android.content.Context;
import android.os.Bundle;

/**
 * A map view of the app's map API, with its map, controls and lifecycle.
 */
public interface MapViewApi {
    void setScaleControlVisible(boolean visible);

    MapApi getMap();

    void setHovered(boolean hovered);

    void setMapCustomStyleEnable(boolean enable);

    void onPause();

    void setZoomControlsVisible(boolean visible);

    void setMapFocusable(boolean focusable);

    void setMapClickable(boolean clickable);

    void onResume();

    void setMapCustomStylePath(String path);

    void saveInstanceState(Bundle outState);

    void onDestroy();

    void create(Context context, Bundle bundle);
}
