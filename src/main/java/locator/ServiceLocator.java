package locator;

import android.content.Context;
import android.util.Log;

import env.AppEnvironment;

/**
 * The environment and error reporter that the performance components share.
 */
public final class ServiceLocator {

    private static final Environment ENVIRONMENT = new Environment();

    private static final Reporter REPORTER = new Reporter();

    private ServiceLocator() {
    }

    /** The process's services by numeric id: those of service.ServiceLocator. */
    public static <T> T get(int id) {
        return service.ServiceLocator.get(id);
    }

    public static <T> T getService(int id) {
        return service.ServiceLocator.get(id);
    }

    public static Environment getEnvironment() {
        return ENVIRONMENT;
    }

    public static Reporter getReporter() {
        return REPORTER;
    }

    public static final class Environment {
        /** The application context stored at start. */
        public Context getAppContext() {
            return AppEnvironment.appContext;
        }
    }

    public static final class Reporter {
        public void report(Throwable error) {
            Log.w("ServiceLocator", "reported", error);
        }
    }
}
