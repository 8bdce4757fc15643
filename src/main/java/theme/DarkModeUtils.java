package theme;

import android.content.res.Configuration;

import env.AppEnvironment;

/**
 * Whether the app shows its dark theme, as the system's night mode says.
 */
public final class DarkModeUtils {
    private DarkModeUtils() {
    }

    public static boolean isDarkMode() {
        int mode = AppEnvironment.appContext.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }
}
