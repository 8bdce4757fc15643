package preload;

import android.util.Log;

/**
 * The log of KRN preloading.
 */
public final class LogHolder {
    public static final Logger logger = new Logger();

    private LogHolder() {
    }

    /** Lines by tag, and errors with their cause. */
    public static final class Logger {
        public void info(String tag, String message) {
            Log.i(tag, message);
        }

        /** A line followed by its values. */
        public void info(String tag, String message, Object... values) {
            StringBuilder line = new StringBuilder(message);
            for (Object value : values) {
                line.append(' ').append(value);
            }
            Log.i(tag, line.toString());
        }

        public void warn(String tag, String message) {
            Log.w(tag, message);
        }

        public void error(String tag, String message, Throwable error) {
            Log.e(tag, message, error);
        }

        public void error(String tag, String message) {
            Log.e(tag, message);
        }

        public void exception(String tag, String message, Throwable error) {
            Log.e(tag, message, error);
        }

        public void error(String message, Throwable error) {
            Log.e("Kds", message, error);
        }

        public void logException(String message, Throwable error) {
            Log.e("Preload", message, error);
        }
    }
}
