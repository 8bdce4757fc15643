package report;

import android.content.Context;

import app.switchconfig.AppContextHolder;

/**
 * Gives callers the application context that the program stored at start, or null before that.
 */
public final class KrnPageLoadTimeReport {

    private KrnPageLoadTimeReport() {
    }

    public static Context getAppContext() {
        return AppContextHolder.appContext;
    }
}
