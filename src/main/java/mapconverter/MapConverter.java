package mapconverter;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

import java.util.ArrayList;
import java.util.List;

import app.util3.ResUtil;
import mapapi.MapStatusApi;
import mapmodel.LatLngValue;

/**
 * Turns the map values of the app's map API into the maps that RN map views send to JS, and the
 * maps JS sets back into values. A point is {latitude, longitude}.
 */
public final class MapConverter {
    private MapConverter() {
    }

    public static WritableMap latLngToMap(LatLngValue latLng) {
        WritableMap map = Arguments.createMap();
        map.putDouble("latitude", latLng.latitude);
        map.putDouble("longitude", latLng.longitude);
        return map;
    }

    public static LatLngValue toLatLng(ReadableMap map) {
        return new LatLngValue(map.getDouble("latitude"), map.getDouble("longitude"));
    }

    public static List<LatLngValue> toLatLngList(ReadableArray array) {
        List<LatLngValue> list = new ArrayList<>(array.size());
        for (int i = 0; i < array.size(); i++) {
            list.add(toLatLng(array.getMap(i)));
        }
        return list;
    }

    /** The status as JS reads it: center, zoomLevel, overlook and rotation (the keys setStatus takes). */
    public static WritableMap statusToMap(MapStatusApi status) {
        WritableMap map = Arguments.createMap();
        LatLngValue target = status.getTarget();
        if (target != null) {
            map.putMap("center", latLngToMap(target));
        }
        map.putDouble("zoomLevel", status.getZoom());
        map.putDouble("overlook", status.getOverlook());
        map.putDouble("rotation", status.getRotate());
        return map;
    }

    /** A JS layout coordinate (dp) in pixels. */
    public static int coordinateToPx(float coordinate) {
        return ResUtil.dpToPx(coordinate);
    }

    public static int dpToPx(int dp) {
        return ResUtil.dpToPx(dp);
    }
}
