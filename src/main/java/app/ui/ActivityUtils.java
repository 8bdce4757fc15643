package app.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Facts about the app and its screens.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** The app's version code, or 0 without a context or package info. */
    public static int getStatusBarHeight(Context context) {
        return util.ActivityUtils.getStatusBarHeight(context);
    }

    public static int getVersionCode(Context context) {
        if (context == null) {
            return 0;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
