package darkmode;

import android.content.Context;
import android.content.res.Configuration;

import env.AppEnvironment;

/**
 * Tells whether the app shows in dark mode: the night bit of the application's configuration.
 */
public final class DarkModeUtil {

    private DarkModeUtil() {
    }

    public static boolean isDarkMode() {
        Context context = AppEnvironment.appContext;
        if (context == null) {
            return false;
        }
        int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES;
    }
}
