package screen;

import env.AppEnvironment;

/** Whether the device is a tablet: its smallest screen width is 600dp or more. */
public final class TabletDetector {

    private TabletDetector() {
    }

    public static boolean isTablet() {
        return AppEnvironment.getAppContext().getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
