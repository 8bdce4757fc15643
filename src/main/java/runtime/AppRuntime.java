package runtime;

import android.content.Context;

import env.AppEnvironment;

/** The running app, and the host it runs in. */
public final class AppRuntime {

    public static final Companion companion = new Companion();

    private static final AppRuntime INSTANCE = new AppRuntime();

    private final Host host = new Host();

    /** The app's run mode; 0, the default, lets each feature pick its own level (app/reward/RewardConfig). */
    public static volatile int mode;

    public static int getMode() {
        return mode;
    }

    public Host getHost() {
        return host;
    }

    public static final class Companion {
        public AppRuntime getInstance() {
            return INSTANCE;
        }
    }

    /** The process the app runs in; its context is the application's. */
    public static final class Host {
        public Context getContext() {
            return AppEnvironment.getAppContext();
        }
    }
}
