package app.monitor;

import android.util.Log;

/**
 * The egg popups' log: one line of tag, event and message.
 */
public final class StargateLogger {
    private StargateLogger() {
    }

    public static void log(String tag, String event, String message) {
        Log.i(tag, event + ": " + message);
    }
}
