/*
 * Reports landscape. In multi-window mode the answer comes from ScreenUtils.isSmallScreen for the
 * current activity. Otherwise it reads the orientation from the application's resources, returning
 * false when the resources or their configuration are null.
 */
package app.util3;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.kwai.framework.activitycontext.ActivityContext;

import env.AppEnvironment;

public class OrientationUtils {
    public static boolean isLandscape() {
        final Activity d = ActivityContext.getInstance().getCurrentActivity();
        // Window size decides here, so a multi-window activity can count as landscape whatever the
        // device orientation.
        if (ScreenUtils.isInMultiWindowMode(d)) {
            return ScreenUtils.isSmallScreen(d);
        }
        final Resources resources = AppEnvironment.getAppContext().getResources();
        return resources != null && resources.getConfiguration() != null
                && resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
