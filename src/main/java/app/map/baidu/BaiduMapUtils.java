package app.map.baidu;

import android.content.Context;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;

import io.reactivex.Observable;

/**
 * Starts the Baidu map SDK in a coordinate type and checks which type it runs in. Type names:
 * "bd09ll" is BD09LL; "gcj02" and "common" are GCJ02.
 */
public final class BaiduMapUtils {
    public static final String TAG = "BaiduMap";

    private BaiduMapUtils() {
    }

    /** The SDK's own default. */
    public static String getDefaultCoordType(Context context) {
        return "bd09ll";
    }

    /** Starts the SDK (once) in the named type; emits true when it runs, false for an unknown name. */
    public static Observable<Boolean> initMap(Context context, String coordType) {
        return Observable.fromCallable(() -> {
            CoordType type = toCoordType(coordType);
            if (type == null) {
                return false;
            }
            if (!SDKInitializer.isInitialized()) {
                SDKInitializer.initialize(context);
            }
            SDKInitializer.setCoordType(type);
            return true;
        });
    }

    /** Emits whether the SDK has started and runs in the named type. */
    public static Observable<Boolean> checkCoordType(Context context, String coordType) {
        return Observable.fromCallable(() -> SDKInitializer.isInitialized()
                && SDKInitializer.getCoordType() == toCoordType(coordType));
    }

    private static CoordType toCoordType(String name) {
        if ("bd09ll".equals(name)) {
            return CoordType.BD09LL;
        }
        if ("gcj02".equals(name) || "common".equals(name)) {
            return CoordType.GCJ02;
        }
        return null;
    }
}
