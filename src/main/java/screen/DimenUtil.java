/*
 * Static wrappers over Resources for display metrics and dimension sizes; every int getter makes
 * the same getDimensionPixelSize call, so they all give one whole pixel count, while getDimension
 * keeps the fractional value.
 */
package screen;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class DimenUtil {
    public static DisplayMetrics getDisplayMetrics(Resources resources) {
        return resources.getDisplayMetrics();
    }

    public static int getPixelSize(Resources resources, int dimenRes) {
        return resources.getDimensionPixelSize(dimenRes);
    }

    // The same resource lookups under the names that other packages call.

    public static int getDimensionPixelSize(Resources resources, int dimenRes) {
        return resources.getDimensionPixelSize(dimenRes);
    }

    public static int getDimenPx(Resources resources, int dimenRes) {
        return resources.getDimensionPixelSize(dimenRes);
    }

    public static int getSystemDimenPx(Resources resources, int dimenRes) {
        return resources.getDimensionPixelSize(dimenRes);
    }

    /**
     * Unlike the int getters, this returns the scaled size with its fraction kept rather than a
     * whole pixel count.
     */
    public static float getDimension(Resources resources, int dimenRes) {
        return resources.getDimension(dimenRes);
    }
}
