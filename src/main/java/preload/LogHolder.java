/*
 * Sends every log call to android.util.Log at the matching level. Calls that take values join them
 * after the message, and error calls pass their throwable on. All callers share the single
 * stateless Logger in logger.
 */
package preload;

import android.util.Log;

/**
 * The log of KRN preloading.
 */
public final class LogHolder {
    public static final Logger logger = new Logger();

    private LogHolder() {
    }

    /** Lines by tag, and errors with their cause; also the app's global logger (logging.LogHolder). */
    public static final class Logger implements logging.LogHolder.Logger2 {
        public void info(String tag, String message) {
            Log.i(tag, message);
        }

        /** A line followed by its values. */
        @Override
        public void info(String tag, String message, Object... values) {
            Log.i(tag, join(message, values));
        }

        /**
         * Appends each value after one space, using its string form, so null prints as "null". For
         * example, message "load" with values 3 and "ok" gives "load 3 ok". With no values the
         * message is returned unchanged.
         */
        private static String join(String message, Object... values) {
            StringBuilder line = new StringBuilder(message);
            for (Object value : values) {
                line.append(' ').append(value);
            }
            return line.toString();
        }

        public void warn(String tag, String message) {
            Log.w(tag, message);
        }

        @Override
        public void warn(String tag, String message, Object... values) {
            Log.w(tag, join(message, values));
        }

        @Override
        public void debug(String tag, String message, Object... values) {
            Log.d(tag, join(message, values));
        }

        @Override
        public void error(Throwable error) {
            // The tag is fixed to Kds. The message is the error's string form, which is "null"
            // when error is null.
            Log.e("Kds", String.valueOf(error), error);
        }

        @Override
        public boolean isLoggable() {
            // Always true, so callers that check it never skip a line.
            return true;
        }

        public void error(String tag, String message, Throwable error) {
            Log.e(tag, message, error);
        }

        public void error(String tag, String message) {
            Log.e(tag, message);
        }

        public void exception(String tag, String message, Throwable error) {
            // Same output as the three-argument error.
            Log.e(tag, message, error);
        }

        public void error(String message, Throwable error) {
            // Uses the fixed tag Kds, as error(Throwable) does.
            Log.e("Kds", message, error);
        }

        public void logException(String message, Throwable error) {
            // Uses the fixed tag Preload instead of the caller's.
            Log.e("Preload", message, error);
        }
    }
}
