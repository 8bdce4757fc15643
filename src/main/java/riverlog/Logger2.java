package riverlog;

import android.util.Log;

/**
 * Logger of the river event bus: writes each message under its tag to the Android log.
 */
public final class Logger2 {
    public static final Logger2 INSTANCE = new Logger2();

    private Logger2() {
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public void info(String tag, String message) {
        Log.i(tag, message);
    }

    public void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public void error(String tag, String message) {
        Log.e(tag, message);
    }
}
