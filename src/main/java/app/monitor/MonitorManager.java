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

    /**
     * Starts the monitor that a config is for (the type argument of the ConfigBuilder it extends, a
     * Kotlin object) with the host's common config, and registers it in AppContext.monitors.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void addMonitorConfig(ConfigBuilder<?> config) {
        try {
            java.lang.reflect.Type builder = config.getClass().getGenericSuperclass();
            while (builder instanceof Class) {
                builder = ((Class<?>) builder).getGenericSuperclass();
            }
            java.lang.reflect.Type type = ((java.lang.reflect.ParameterizedType) builder).getActualTypeArguments()[0];
            monitor.BaseMonitor monitor = (monitor.BaseMonitor) ((Class<?>) type).getField("INSTANCE").get(null);
            AppContext.monitors.put((Class<?>) type, monitor);
            monitor.init(monitorHolder.get(), config);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no monitor for " + config.getClass(), e);
        }
    }

    public static boolean isEnabled() {
        return monitorHolder.get() != null;
    }

    public static Application getApplication() {
        return application;
    }
}
