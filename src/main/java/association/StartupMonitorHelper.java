package association;

import com.kwai.performance.fluency.startup.monitor.tracker.base.Tracker;

/**
 * Associates this start with the host's keys: each key that is set goes into the tracker's record.
 */
public final class StartupMonitorHelper {
    private StartupMonitorHelper() {
    }

    public static void start(Tracker tracker, String keyA, String keyB) {
        if (keyA != null) {
            tracker.trackEvent("STARTUP_KEY_A", keyA);
        }
        if (keyB != null) {
            tracker.trackEvent("STARTUP_KEY_B", keyB);
        }
    }
}
