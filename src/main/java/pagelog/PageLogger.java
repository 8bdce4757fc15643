package pagelog;

import android.util.Log;

/**
 * Logger of the page framework; delegate writes the lines.
 */
public final class PageLogger {
    public static final PageLogger INSTANCE = new PageLogger();
    public static Delegate delegate = new Delegate();

    private PageLogger() {
    }

    public void info(String tag, String message) {
        delegate.logI(tag, message);
    }

    public void error(String tag, String message) {
        delegate.logE(tag, message);
    }

    /** Writes the log lines (to the system log). */
    public static class Delegate {
        public void logI(String tag, String message) {
            Log.i(tag, message);
        }

        public void logW(String tag, String message) {
            Log.w(tag, message);
        }

        public void logE(String tag, String message) {
            Log.e(tag, message);
        }
    }
}
