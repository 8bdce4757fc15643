package mapadapter;

import com.baidu.mapapi.model.LatLngBounds;

import mapmodel.BoundsValue;

/**
 * Bounds of the app's map API backed by the Baidu SDK's LatLngBounds.
 */
public class BoundsAdapter implements BoundsValue {
    public final LatLngBounds latLngBounds;

    public BoundsAdapter(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }

    public LatLngBounds getLatLngBounds() {
        return latLngBounds;
    }

    /** Makes Baidu-backed bounds. */
    public static class Factory implements BoundsValue.Factory {
    }
}
