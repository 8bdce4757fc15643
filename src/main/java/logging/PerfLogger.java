package logging;

import android.util.Log;

/**
 * The performance log.
 */
public final class PerfLogger {

    public static final PerfLogger INSTANCE = new PerfLogger();

    private PerfLogger() {
    }

    public static PerfLogger getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String message) {
        Log.i(tag, message);
    }
}
