package switchconfig.platform;

import android.util.Log;

/**
 * The switch library's log on Android: logcat.
 */
public final class SwitchLogger {
    public static final SwitchLogger instance = new SwitchLogger();

    private SwitchLogger() {
    }

    public void logInfo(String tag, String message) {
        Log.i(tag, message);
    }
}
