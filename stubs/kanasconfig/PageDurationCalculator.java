package kanasconfig;

import android.util.Log;

/** Stand-in for the Kanas analytics SDK (not served): writes the SDK's log lines and errors to the device log. */
public final class PageDurationCalculator {
    private static final String TAG = "Kanas";

    private PageDurationCalculator() {
    }

    public static void reportLog(LogListener listener, String tag, String event) {
        Log.i(TAG, tag + ": " + event);
    }

    public static void reportError(LogListener listener, Throwable throwable) {
        Log.w(TAG, throwable);
    }
}
