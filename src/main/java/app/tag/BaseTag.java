package app.tag;

import android.util.Log;

/**
 * A named log channel; a debug-only channel writes nothing in a release run.
 */
public class BaseTag {

    public final String name;
    public final boolean debugOnly;

    public BaseTag(String name, boolean debugOnly) {
        this.name = name;
        this.debugOnly = debugOnly;
    }

    public void log(String tag, String message) {
        if (!debugOnly) {
            Log.d(name, tag + ": " + message);
        }
    }

    public void info(String tag, String message) {
        Log.i(name, tag + ": " + message);
    }

    public void error(String tag, String message, Throwable error) {
        Log.e(name, tag + ": " + message, error);
    }

    public void logError(String tag, String message, Throwable error) {
        error(tag, message, error);
    }

    public void logException(String tag, String message, Throwable error) {
        error(tag, message, error);
    }
}
