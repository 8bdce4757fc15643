package logging;

import android.util.Log;

/**
 * A log of errors by tag, reached through its one instance.
 */
public final class KLogger {

    private static final KLogger INSTANCE = new KLogger();

    private KLogger() {
    }

    public static KLogger get() {
        return INSTANCE;
    }

    public void error(String tag, Throwable throwable) {
        Log.e(tag, String.valueOf(throwable), throwable);
    }
}
