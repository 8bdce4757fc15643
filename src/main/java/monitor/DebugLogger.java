package monitor;

import android.util.Log;

/**
 * Debug lines of the web container.
 */
public class DebugLogger {
    public static final DebugLogger instance = new DebugLogger();

    public void log(String message) {
        Log.d("YodaDebug", message);
    }
}
