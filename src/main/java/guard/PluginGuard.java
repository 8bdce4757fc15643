package guard;

import env.AppEnvironment;
import env.StorageChecker;

/** Whether dispatched plugin installs are held back: while the device has no room to store them. */
public final class PluginGuard {
    private PluginGuard() {
    }

    public static boolean isBlocked() {
        return !StorageChecker.isAvailable(AppEnvironment.getAppContext());
    }
}
