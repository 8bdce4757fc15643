/*
 * Wraps a Baidu LatLngBounds as the app's BoundsValue. The nested Factory gathers app points into
 * one Baidu builder and wraps the result in a new adapter.
 */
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
        /**
         * There is one builder per factory, so every include call adds to the same set of points.
         */
        private final LatLngBounds.Builder builder = new LatLngBounds.Builder();

        @Override
        public BoundsValue.Factory include(java.util.List<mapmodel.LatLngValue> points) {
            // An empty list adds nothing. A null list throws a NullPointerException in the
            // for-each.
            for (mapmodel.LatLngValue point : points) {
                // Each app point becomes a Baidu LatLng, built from its latitude and longitude.
                builder.include(new com.baidu.mapapi.model.LatLng(point.latitude, point.longitude));
            }
            return this;
        }

        @Override
        public BoundsValue build() {
            return new BoundsAdapter(builder.build());
        }
    }
}
