package ix0;

import android.content.Context;

/**
 * The running app's environment: its application context, which the program stores at start.
 */
public final class AppEnvironment {

    private static final AppEnvironment INSTANCE = new AppEnvironment();

    private AppEnvironment() {
    }

    public static AppEnvironment getInstance() {
        return INSTANCE;
    }

    public static AppEnvironment get() {
        return INSTANCE;
    }

    /** The activity in front, as the activity context follows it. */
    public android.app.Activity getCurrentActivity() {
        return com.kwai.framework.activitycontext.ActivityContext.getInstance().getCurrentActivity();
    }

    /** Throws when used before the program stored its application context. */
    public void ensureInitialized() {
        if (env.AppEnvironment.appContext == null) {
            throw new IllegalStateException("AppEnvironment is not initialized");
        }
    }

    public Context getContext() {
        return env.AppEnvironment.appContext;
    }

    public static Context getAppContext() {
        return env.AppEnvironment.appContext;
    }
}
