package uimanager.layout;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Stand-in for React Native's PixelUtil (react-android is not served; this obfuscated name is the
 * one the code imports): density-independent pixels to screen pixels.
 */
public final class q_2 {
    private q_2() {
    }

    public static float c(float dip) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, Resources.getSystem().getDisplayMetrics());
    }
}
