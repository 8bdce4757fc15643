/*
 * Turns screen pixels into map coordinates for the app's map API. It asks the Baidu Projection and
 * copies the latitude and longitude it returns into the app's own LatLngValue.
 */
package app.map.baidu;

import com.baidu.mapapi.map.Projection;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

import mapapi.ProjectionApi;
import mapmodel.LatLngValue;

/**
 * The projection of a Baidu-backed map.
 */
public class ProjectionWrapper implements ProjectionApi {
    public final Projection projection;

    public ProjectionWrapper(Projection projection) {
        this.projection = projection;
    }

    @Override
    public LatLngValue fromScreenLocation(Point point) {
        LatLng latLng = projection.fromScreenLocation(point);
        return new LatLngValue(latLng.latitude, latLng.longitude);
    }
}
