package manager;

import android.util.Log;

/**
 * Base of the performance SDK's log managers: each one writes its lines to the system log under
 * its own name.
 */
public abstract class BaseManager {
    public final String name;
    public final boolean persistent;

    public BaseManager(String name, boolean persistent) {
        this.name = name;
        this.persistent = persistent;
    }

    public void logInfo(String tag, String content) {
        Log.i(name, tag + ": " + content);
    }

    public void logError(String message, Throwable throwable) {
        Log.e(name, message, throwable);
    }
}
