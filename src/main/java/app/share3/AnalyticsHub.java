package app.share3;

import android.content.Context;

import env.AppEnvironment;

/** The share library's process-wide state: the application context. */
public final class AnalyticsHub {
    public static final AnalyticsHub INSTANCE = new AnalyticsHub();

    private AnalyticsHub() {
    }

    public Context getContext() {
        return AppEnvironment.appContext;
    }
}
