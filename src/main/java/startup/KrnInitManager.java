package startup;

import android.os.SystemClock;

import io.reactivex.Single;

/**
 * Brings up KRN: loads its plugin once and hands it to every page that waits for it. The init
 * status is 0 before the start, 1 while it runs and 2 when done; the cost is its time in ms.
 */
public final class KrnInitManager {
    public static int initStatus;
    public static long initCost;
    private static KrnPlugin plugin;

    private KrnInitManager() {
    }

    public static int getInitStatus() {
        return initStatus;
    }

    public static long getInitCost() {
        return initCost;
    }

    /** The KRN plugin, loaded on the first call. */
    public static Single<KrnPlugin> waitForPlugin() {
        return Single.fromCallable(KrnInitManager::loadPlugin);
    }

    private static synchronized KrnPlugin loadPlugin() {
        if (plugin == null) {
            initStatus = 1;
            long start = SystemClock.elapsedRealtime();
            plugin = KrnPageFragment::newInstance;
            initCost = SystemClock.elapsedRealtime() - start;
            initStatus = 2;
        }
        return plugin;
    }
}
