/*
 * Writes info-level lines under the caller's tag through a stateless single instance returned by
 * getInstance.
 */
package logging;

import android.util.Log;

/**
 * The list helpers' log.
 */
public final class KsLogger {

    private static final KsLogger INSTANCE = new KsLogger();

    private KsLogger() {
    }

    public static KsLogger getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String message) {
        Log.i(tag, message);
    }
}
