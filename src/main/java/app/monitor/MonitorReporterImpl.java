/*
 * Singleton MonitorReporter that relays each call to the reporter of the current monitor config,
 * fetched anew from MonitorManager.monitorHolder on every call, and silently drops the call when
 * MonitorManager.isEnabled() is false. MonitorLogger uses it to record key/value pairs, so callers
 * can report without checking whether monitoring is on.
 */
package app.monitor;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MonitorReporterImpl implements MonitorReporter {
    @NotNull
    public static final MonitorReporterImpl INSTANCE;

    static {
        MonitorReporterImpl monitorReporterImpl = new MonitorReporterImpl();
        INSTANCE = monitorReporterImpl;
    }

    @Override
    public void recordAlert(@NotNull String message, int code, @Nullable String extra) {
        if (MonitorManager.isEnabled()) {
            // Arguments pass through unchanged, including a null extra.
            MonitorManager.monitorHolder.get().getReporter().recordAlert(message, code, extra);
        }
    }

    @Override
    public void recordMessage(@NotNull String message, int code, @Nullable String extra) {
        if (MonitorManager.isEnabled()) {
            MonitorManager.monitorHolder.get().getReporter().recordMessage(message, code, extra);
        }
    }

    @Override
    public void reportEvent(@NotNull MonitorEvent event) {
        if (MonitorManager.isEnabled()) {
            MonitorManager.monitorHolder.get().getReporter().reportEvent(event);
        }
    }

    @Override
    public void reportExceptions(@NotNull Map<Integer, ? extends List<String>> exceptionMessages) {
        if (MonitorManager.isEnabled()) {
            MonitorManager.monitorHolder.get().getReporter().reportExceptions(exceptionMessages);
        }
    }

    @Override
    public void reportKeyValue(@NotNull String key, @Nullable String value, boolean flag) {
        // Nothing is queued while disabled: a value reported then is lost, not delivered once
        // monitoring is enabled.
        if (MonitorManager.isEnabled()) {
            MonitorManager.monitorHolder.get().getReporter().reportKeyValue(key, value, flag);
        }
    }

    @Override
    public void recordKeyValue(@NotNull String key, @Nullable String value, boolean flag) {
        if (MonitorManager.isEnabled()) {
            MonitorManager.monitorHolder.get().getReporter().recordKeyValue(key, value, flag);
        }
    }

    @Override
    public void reportKeyObject(@NotNull String key, @Nullable Object value, boolean flag) {
        if (MonitorManager.isEnabled()) {
            MonitorManager.monitorHolder.get().getReporter().reportKeyObject(key, value, flag);
        }
    }

    /**
     * Shorthand that sends no extra and inherits recordMessage's enabled check.
     */
    public void recordMessageCode(@NotNull String message, int code) {
        recordMessage(message, code, null);
    }
}
