package logging;

import android.util.Log;

/**
 * A named log (e.g. KopLog, "KOP"): each line is tagged with the log's name and the caller's tag.
 * Debug and verbose lines are written only when the log was made with debug on. The static calls
 * log by the caller's tag alone.
 */
public class TagLogger {

    private static final TagLogger DEFAULT = new TagLogger("App", false);

    private final String mName;

    private final boolean mDebug;

    public TagLogger(String name, boolean debug) {
        mName = name;
        mDebug = debug;
    }

    /** The app's default named log. */
    public static TagLogger getInstance() {
        return DEFAULT;
    }

    private String tag(String tag) {
        return mName + "-" + tag;
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public void verbose(String tag, String message, Throwable throwable) {
        if (mDebug) {
            Log.v(tag(tag), message, throwable);
        }
    }

    public void debug(String tag, String message, Throwable throwable) {
        if (mDebug) {
            Log.d(tag(tag), message, throwable);
        }
    }

    public void log(String tag, String message) {
        Log.i(tag(tag), message);
    }

    public void info(String tag, String message) {
        Log.i(tag(tag), message);
    }

    public void info(String tag, String message, Throwable throwable) {
        Log.i(tag(tag), message, throwable);
    }

    public void w(String tag, String message) {
        Log.w(tag(tag), message);
    }

    public void warn(String tag, String message, Throwable throwable) {
        Log.w(tag(tag), message, throwable);
    }

    public void error(String tag, String message, Throwable throwable) {
        Log.e(tag(tag), message, throwable);
    }
}
