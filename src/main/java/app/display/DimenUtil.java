/*
 * Returns the DisplayMetrics of the Resources passed in, so its density and sizes follow that
 * object's configuration.
 */
package app.display;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen measures.
 */
public final class DimenUtil {
    private DimenUtil() {
    }

    public static DisplayMetrics getDisplayMetrics(Resources resources) {
        return resources.getDisplayMetrics();
    }
}
