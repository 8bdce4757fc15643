package app.monitor;

import android.content.Context;

import env.AppEnvironment;

/** The application context that the performance monitors work in: the app's own, set at start. */
public final class AppContext {

    private AppContext() {
    }

    public static Context get() {
        return AppEnvironment.appContext;
    }
}
