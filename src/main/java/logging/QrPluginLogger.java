/*
 * Writes each tagged message unchanged to Android's Log at info priority.
 */
package logging;

import android.util.Log;

/**
 * The QR plug-in's log.
 */
public final class QrPluginLogger {

    private QrPluginLogger() {
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }
}
