package app.feed.log;

import android.util.Log;

/** The app's event log. */
public final class AnalyticsReporter {
    private AnalyticsReporter() {
    }

    /** Records an error of a component. */
    public static void reportError(String component, String message) {
        Log.e("AnalyticsReporter", component + ": " + message);
    }
}
