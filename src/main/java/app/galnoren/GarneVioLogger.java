/*
 * Writes an Android warning log line when a share panel finds the IM plug-in not loaded.
 */
package app.galnoren;

import android.util.Log;

/** Logs of the IM share. */
public final class GarneVioLogger {
    private GarneVioLogger() {
    }

    public static void logPluginNotLoaded(String panel, String subBiz) {
        Log.w("GarneVioLogger", "im plugin not loaded, panel " + panel + " subBiz " + subBiz);
    }
}
