package faceutil;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;

/**
 * Stand-in for the vendor face SDK's screen helper.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** The screen size in px, from the configuration given, else the current one. */
    public static Point getScreenSize(Configuration configuration) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        if (configuration == null) {
            return new Point(metrics.widthPixels, metrics.heightPixels);
        }
        return new Point(Math.round(configuration.screenWidthDp * metrics.density),
                Math.round(configuration.screenHeightDp * metrics.density));
    }
}
