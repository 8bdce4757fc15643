package app.monitor;

import android.content.Context;

import env.AppEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

import monitor.BaseMonitor;

/** The application context that the performance monitors work in: the app's own, set at start. */
public final class AppContext {

    /** The registered monitors, by their class, in registration order. */
    public static final Map<Class<?>, BaseMonitor> monitors = new LinkedHashMap<>();

    private AppContext() {
    }

    public static Context get() {
        return AppEnvironment.appContext;
    }

    /** The application the context belongs to (the startup LogTracker registers its callbacks on it). */
    public static android.app.Application getApplication() {
        return (android.app.Application) get().getApplicationContext();
    }

    /** The same context, under the name the crash reporter calls. */
    public static Context context() {
        return get();
    }
}
