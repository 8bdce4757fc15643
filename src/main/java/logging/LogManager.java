/*
 * Passes tagged messages to the platform log at verbose, debug, info, warn or error level through
 * its stateless single instance. The three-argument error also passes the throwable so its stack
 * trace is written. DeviceInfoUtils hands out this instance.
 */
package logging;

import android.util.Log;

/**
 * The app's log, by level and tag, through its one instance.
 */
public final class LogManager {

    private static final LogManager INSTANCE = new LogManager();

    private LogManager() {
    }

    public static LogManager getInstance() {
        return INSTANCE;
    }

    public void verbose(String tag, String message) {
        Log.v(tag, message);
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

    public void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
