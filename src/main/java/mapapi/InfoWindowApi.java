package mapapi;

import android.view.View;

import mapmodel.LatLngValue;

/**
 * A window shown over a map at a position.
 */
public interface InfoWindowApi {
    LatLngValue getPosition();

    View getView();

    /** Told when the window is tapped. */
    interface OnInfoWindowClickListener {
        void onInfoWindowClick();
    }
}
