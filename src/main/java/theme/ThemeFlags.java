package theme;

import android.content.res.Configuration;

import env.AppEnvironment;

/** The display traits a view's colours depend on: a small screen, and the night theme. */
public final class ThemeFlags {
    private ThemeFlags() {
    }

    /** Whether the screen is of the small size class. */
    public static boolean isCompact() {
        int size = AppEnvironment.appContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size == Configuration.SCREENLAYOUT_SIZE_SMALL;
    }

    public static boolean isNightMode() {
        return DarkModeUtils.isDarkMode();
    }
}
