package app.util;

import android.content.res.Resources;

/** Converts a length in pixels, as views and touches give it, to dp for NSR scripts. */
public final class CleanupHelper {
    private CleanupHelper() {
    }

    public static float convert(float px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }
}
