// Stands in for React Native's DisplayMetricsHolder: the window and
// screen metrics maps that RN hands to JS, read here from the system display.
package jc;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.util.HashMap;
import java.util.Map;

public final class DisplayMetricsHolder {

    public static Map<String, Map<String, Object>> getDisplayMetricsMap(double fontScale) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        Map<String, Map<String, Object>> result = new HashMap<>();
        result.put("windowPhysicalPixels", toMap(metrics, fontScale));
        result.put("screenPhysicalPixels", toMap(metrics, fontScale));
        return result;
    }

    private static Map<String, Object> toMap(DisplayMetrics metrics, double fontScale) {
        Map<String, Object> map = new HashMap<>();
        map.put("width", metrics.widthPixels);
        map.put("height", metrics.heightPixels);
        map.put("scale", (double) metrics.density);
        map.put("fontScale", fontScale);
        map.put("densityDpi", metrics.densityDpi);
        return map;
    }
}
