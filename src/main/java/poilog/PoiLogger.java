/*
 * Writes the POI SDK's messages to the Android log at info level under one tag.
 */
package poilog;

import android.util.Log;

/** The POI SDK's log. */
public final class PoiLogger {
    private static final String TAG = "PoiSdk";

    private PoiLogger() {
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }
}
