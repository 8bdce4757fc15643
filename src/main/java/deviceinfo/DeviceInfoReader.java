package deviceinfo;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the device's description (maker, model, system version, screen) as JSON. defaultValue is
 * the last one read, null before the first read.
 */
public final class DeviceInfoReader {

    public static volatile String defaultValue;

    private DeviceInfoReader() {
    }

    public static String read(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        JSONObject info = new JSONObject();
        try {
            info.put("manufacturer", Build.MANUFACTURER);
            info.put("model", Build.MODEL);
            info.put("osVersion", Build.VERSION.RELEASE);
            info.put("sdkInt", Build.VERSION.SDK_INT);
            info.put("screenWidth", metrics.widthPixels);
            info.put("screenHeight", metrics.heightPixels);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        defaultValue = info.toString();
        return defaultValue;
    }
}
