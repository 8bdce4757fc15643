package logging;

import android.util.Log;

/**
 * The debug log. The arguments after the message are those of the Kotlin function with default
 * arguments (toast flag, default mask, marker); the message is logged, never shown.
 */
public final class DebugLog {

    private static final String TAG = "DebugLog";

    private DebugLog() {
    }

    public static void log(String message, boolean toast, int defaults, Object marker) {
        Log.d(TAG, message);
    }
}
