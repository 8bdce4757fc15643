package app.component;

import android.content.Context;
import android.util.Log;

import app.feed.log.AnalyticsReporter;
import env.AppEnvironment;

/**
 * The app-wide parts that device watchers use: the app (its context) and the monitor that caught
 * exceptions are reported to.
 */
public final class AppComponents {
    public static final App app = new App();
    public static final Monitor monitor = new Monitor();

    private AppComponents() {
    }

    public static final class App {
        public Context getContext() {
            return AppEnvironment.getContext();
        }
    }

    public static final class Monitor {
        /** A caught exception goes to the app's event log with its stack. */
        public void report(Throwable error) {
            AnalyticsReporter.reportError("caught_exception", Log.getStackTraceString(error));
        }
    }
}
