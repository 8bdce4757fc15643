package frameworklog;

import android.util.Log;

/** The framework's log, to the Android log under the caller's tag. */
public final class FrameworkLogger {

    private static final FrameworkLogger INSTANCE = new FrameworkLogger();

    public static FrameworkLogger getInstance() {
        return INSTANCE;
    }

    public void info(String tag, String message) {
        Log.i(tag, message);
    }

    public void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
