package report;

import android.content.Context;

import env.AppEnvironment;

/**
 * Gives callers the application context that the program stored at start, or null before that.
 */
public final class KrnPageLoadTimeReport {

    private KrnPageLoadTimeReport() {
    }

    private static final KrnPageLoadTimeReport INSTANCE = new KrnPageLoadTimeReport();

    public static KrnPageLoadTimeReport getInstance() {
        return INSTANCE;
    }

    /** A plain log line under the given tag. */
    public void log(String tag, String message) {
        android.util.Log.i(tag, message);
    }

    public static Context getAppContext() {
        return AppEnvironment.appContext;
    }
}
