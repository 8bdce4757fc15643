package app.map.baidu;

import com.baidu.mapapi.map.MyLocationConfiguration;
import com.kwai.library.widget.map.IMyLocationConfiguration;

/**
 * How the user's location is drawn, backed by the Baidu SDK's MyLocationConfiguration.
 */
public class LocationConfigWrapper implements IMyLocationConfiguration {
    public final MyLocationConfiguration config;

    public LocationConfigWrapper(MyLocationConfiguration config) {
        this.config = config;
    }

    /** The SDK's mode of the same name; null stays null. */
    public static MyLocationConfiguration.LocationMode convertMode(LocationMode mode) {
        return mode == null ? null : MyLocationConfiguration.LocationMode.valueOf(mode.name());
    }
}
