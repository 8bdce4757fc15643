package app.launch;

import android.content.Context;
import android.content.SharedPreferences;

import env.AppEnvironment;

/**
 * Whether this process is the first launch of the install: decided once per process, from a mark
 * that the first launch leaves in the preferences.
 */
public final class FirstLaunchGuard {
    private static Boolean sFirstLaunch;

    private FirstLaunchGuard() {
    }

    public static synchronized boolean isFirstLaunch() {
        if (sFirstLaunch == null) {
            SharedPreferences prefs = AppEnvironment.appContext.getSharedPreferences("first_launch", Context.MODE_PRIVATE);
            sFirstLaunch = !prefs.getBoolean("launched", false);
            prefs.edit().putBoolean("launched", true).apply();
        }
        return sFirstLaunch;
    }
}
