/*
 * Classifies an activity's window as small when its height-to-width ratio is below 1.2, correcting
 * the height first when in multi-window mode.
 */
package app.util3;

import android.app.Activity;
import android.os.Build;

import utility.ActivityUtils;

public final class ScreenUtils {
    public static final float minMultiWindowSize = ResUtil.dpToPx(100.0F);

    public static final boolean isSmallScreen(Activity activity) {
        int height = ActivityUtils.getHeight(activity);
        // In multi-window mode, if the real height exceeds the window height by less than 100 dp,
        // the display height is used instead.
        if (isInMultiWindowMode(activity) && ActivityUtils.getRealHeight(activity) - height < minMultiWindowSize) {
            height = ActivityUtils.getDisplayHeight(activity);
        }

        // For example, a window 900 wide and 1000 tall gives about 1.11, which is below 1.2, so it
        // counts as small.
        return (float) height / ActivityUtils.getWidth(activity) < 1.2F;
    }

    public static final boolean isInMultiWindowMode(Activity activity) {
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                // Any throwable from the platform call is treated as not being in multi-window
                // mode.
                return activity.isInMultiWindowMode();
            } catch (Throwable e) {
                return false;
            }
        } else {
            return false;
        }
    }
}
