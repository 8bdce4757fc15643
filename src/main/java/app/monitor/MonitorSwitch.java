package app.monitor;

/**
 * Whether disk-cache file operations go to the file-operation monitor in batches: while it is on,
 * CacheService only queues them in pendingOps for the monitor. This app has no such monitor, so
 * the switch is off and every operation is recorded at once.
 */
public final class MonitorSwitch {

    private MonitorSwitch() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
