package uimanager.layout;

import layout.LayoutUtils;

/** Converts density-independent pixels to pixels with the display metrics KRN holds. */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static float toPixelFromDip(float value) {
        return LayoutUtils.displayMetrics != null ? value * LayoutUtils.displayMetrics.density : value;
    }
}
