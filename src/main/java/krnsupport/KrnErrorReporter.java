package krnsupport;

import android.util.Log;

import app.feed.log.AnalyticsReporter;

/**
 * Reports KRN's exceptions to the app's event log: those KRN caught and handled, and the others.
 */
public final class KrnErrorReporter {
    private KrnErrorReporter() {
    }

    public static void reportCaughtException(Throwable throwable) {
        AnalyticsReporter.reportError("krn_caught_exception", Log.getStackTraceString(throwable));
    }

    public static void reportException(Throwable throwable) {
        AnalyticsReporter.reportError("krn_exception", Log.getStackTraceString(throwable));
    }
}
