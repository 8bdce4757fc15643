/*
 * Static logging front that forwards each level to the logger of the current monitor config in
 * MonitorManager.monitorHolder, but only while MonitorManager.isEnabled() is true; otherwise
 * nothing is logged and 0 is returned. The Recorded variants can also store the tag and message as
 * a key/value pair through MonitorReporterImpl before logging.
 */
package app.monitor;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class MonitorLogger {
    public static final MonitorLogger INSTANCE = new MonitorLogger();

    @JvmStatic
    public static final int debug(@NotNull String tag, @NotNull String msg) {
        if (MonitorManager.isEnabled()) {
            // Returns whatever int the configured logger returns.
            return MonitorManager.monitorHolder.get().getLogger().debug(tag, msg);
        }
        return 0;
    }

    @JvmStatic
    public static final int error(@NotNull String tag, @NotNull String msg) {
        if (MonitorManager.isEnabled()) {
            return MonitorManager.monitorHolder.get().getLogger().error(tag, msg);
        }
        return 0;
    }

    @JvmStatic
    public static final int errorRecorded(@NotNull String tag, @NotNull String msg, boolean record) {
        // The enabled check comes first, so with monitoring off neither a record nor a log
        // happens, whatever record says.
        if (!MonitorManager.isEnabled()) {
            return 0;
        }
        if (record) {
            // Mask 4: the reporter's default is used for the last argument
            MonitorReporter.DefaultImpls.recordKeyValue$default(MonitorReporterImpl.INSTANCE, tag, msg, false, 4, null);
        }
        // Records first, then logs through error, which checks isEnabled again.
        return error(tag, msg);
    }

    @JvmStatic
    public static final int info(@NotNull String tag, @NotNull String msg) {
        if (MonitorManager.isEnabled()) {
            return MonitorManager.monitorHolder.get().getLogger().info(tag, msg);
        }
        return 0;
    }

    @JvmStatic
    public static final int infoRecorded(@NotNull String tag, @NotNull String msg, boolean record) {
        if (!MonitorManager.isEnabled()) {
            return 0;
        }
        if (record) {
            // Mask 4: the reporter's default is used for the last argument
            MonitorReporter.DefaultImpls.recordKeyValue$default(MonitorReporterImpl.INSTANCE, tag, msg, false, 4, null);
        }
        // Same order as errorRecorded: record, then log through info.
        return info(tag, msg);
    }

    @JvmStatic
    public static final int verbose(@NotNull String tag, @NotNull String msg) {
        if (MonitorManager.isEnabled()) {
            return MonitorManager.monitorHolder.get().getLogger().verbose(tag, msg);
        }
        return 0;
    }

    @JvmStatic
    public static final int warn(@NotNull String tag, @NotNull String msg) {
        if (MonitorManager.isEnabled()) {
            return MonitorManager.monitorHolder.get().getLogger().warn(tag, msg);
        }
        return 0;
    }
}
