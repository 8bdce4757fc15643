package report;

import android.content.Context;

import env.AppEnvironment;

/**
 * Gives callers the application context that the program stored at start, or null before that.
 */
public final class KrnPageLoadTimeReport {

    private KrnPageLoadTimeReport() {
    }

    public static Context getAppContext() {
        return AppEnvironment.appContext;
    }
}
