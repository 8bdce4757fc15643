/*
 * Writes each tagged message to Android's Log at info priority, unchanged.
 */
package logging;

import android.util.Log;

/**
 * The QR scanner's log.
 */
public final class QrLogger {

    private QrLogger() {
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }
}
