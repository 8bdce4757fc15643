package uimanager.layout;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Stand-in for React Native's PixelUtil (react-android is not served): density-independent pixels to screen pixels.
 */
public final class PixelUtil {
    private PixelUtil() {
    }

    public static float toPixelFromDIP(float dip) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, Resources.getSystem().getDisplayMetrics());
    }
}
