package hub;

import android.util.Log;

/**
 * The component list framework's log: one logger, tagged by the caller's part.
 */
public final class LogHub {
    private static final Logger LOGGER = new Logger();

    private LogHub() {
    }

    public static Logger getLogger() {
        return LOGGER;
    }

    public static final class Logger {
        public void debug(String tag, String message) {
            Log.d("ListComponent." + tag, message);
        }

        public void warn(String tag, String message) {
            Log.w("ListComponent." + tag, message);
        }
    }
}
