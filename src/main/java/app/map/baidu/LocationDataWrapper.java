package app.map.baidu;

import com.baidu.mapapi.map.MyLocationData;

import mapapi.LocationDataApi;

/**
 * The user's location of the app's map API backed by the Baidu SDK's MyLocationData.
 */
public class LocationDataWrapper implements LocationDataApi {
    public final MyLocationData data;

    public LocationDataWrapper(MyLocationData data) {
        this.data = data;
    }

    /** Builds Baidu-backed location data. */
    public static class LocationDataBuilder implements LocationDataApiBuilder {
    }
}
