package app.monitor;

import android.app.Application;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the host's monitor config; until init is called monitoring is off and the facades stay
 * silent.
 */
public final class MonitorManager {

    public static final AtomicReference<CommonConfig> monitorHolder = new AtomicReference<>();

    private static Application application;

    private MonitorManager() {
    }

    public static void init(Application app, CommonConfig config) {
        application = app;
        monitorHolder.set(config);
        com.kwai.performance.monitor.base.Monitor_ApplicationKt.registerApplicationExtension(app);
        registerMonitorEventObserver();
    }

    /** Sends the monitors' "switch-stat" event on the process's first start. */
    private static void registerMonitorEventObserver() {
        androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle()
                .addObserver(new com.kwai.performance.monitor.base.MonitorManager$registerMonitorEventObserver$1());
    }

    public static boolean isEnabled() {
        return monitorHolder.get() != null;
    }

    public static Application getApplication() {
        return application;
    }
}
