package runtime;

import android.app.Activity;
import android.content.Context;

import com.velbeno.gifshow.util.PermissionHelper;

import env.AppEnvironment;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** The running app, and the host it runs in. */
public final class AppRuntime {

    public static final Companion companion = new Companion();

    private static final AppRuntime INSTANCE = new AppRuntime();

    /** The same instance as Companion.getInstance(). */
    public static final AppRuntime instance = INSTANCE;

    private final Host host = new Host();

    private final AppSchedulers schedulers = new AppSchedulers();

    private final PermissionManager permissionManager = new PermissionManager();

    /** The app's run mode; 0, the default, lets each feature pick its own level (app/reward/RewardConfig). */
    public static volatile int mode;

    public static int getMode() {
        return mode;
    }

    public Host getHost() {
        return host;
    }

    public AppSchedulers getSchedulers() {
        return schedulers;
    }

    public PermissionManager getPermissionManager() {
        return permissionManager;
    }

    /** Background work goes to io(), results back to main(). */
    public static final class AppSchedulers {
        public Scheduler io() {
            return io.reactivex.schedulers.Schedulers.io();
        }

        public Scheduler main() {
            return AndroidSchedulers.mainThread();
        }
    }

    /** Whether the app holds a runtime permission. */
    public static final class PermissionManager {
        public boolean hasPermission(Activity activity, String permission) {
            return PermissionHelper.hasPermission(activity, permission);
        }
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
